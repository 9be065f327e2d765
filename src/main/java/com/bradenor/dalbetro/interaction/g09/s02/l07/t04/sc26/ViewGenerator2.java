/*
 * Builds a new level-3 view on each call, for level-2 play-next and level-3 replay.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc26;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator2{

    public View getView(ScreenBrowseActivity ctxActivity) {
        return new CustomViewt3_03_04_01_01_aLevel3(ctxActivity);
    }
}
