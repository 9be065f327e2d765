/*
 * Supplies the quiz screen view for a browse activity by constructing CustomView_t2_06.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    /**
     * Each call builds a new screen instance.
     */
    public View getView(ScreenBrowseActivity act) {
        return new CustomView_t2_06(act);
    }
}
