/*
 * Supplies this scene's screen by constructing a CustomViewt1_03_a for the given activity on each
 * call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity){

    	return new CustomViewt1_03_a(activity);
    }
}
