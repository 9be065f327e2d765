/*
 * Factory whose getView returns a new CustomViewt3_03_04_01_01_aFINAL for the given activity on
 * every call, with nothing cached.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc26;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * Creates the final view of this scene.
 */
public class ViewGenerator{

    public boolean viewFlag;

    public ViewGenerator() {
    }


    public View getView(ScreenBrowseActivity ctxActivity) {
        return  new CustomViewt3_03_04_01_01_aFINAL(ctxActivity);
    }
}
