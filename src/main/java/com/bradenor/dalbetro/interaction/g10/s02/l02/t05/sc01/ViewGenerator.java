/*
 * Supplies the salt-sorting exercise view, built on the given activity's context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t05.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity sba){
        return new CustomViewAcidT5_01(sba);
    }

}
