/*
 * Builds this screen's view: the animated commutator slides, using the browsing activity as
 * context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new CustomView_T2_03_02_d(context);
    }
}
