/*
 * Supplies this screen's view: each call constructs a new CustomView hosting the mirror scene.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context){
        View view = new CustomView(context);
        return view;
    }
}
