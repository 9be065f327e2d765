/*
 * Builds this screen's view, a CustomViewT3_2c constructed from the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    
	public ViewGenerator() { }

    public View getView(ScreenBrowseActivity activity){

        return new CustomViewT3_2c(activity);
    }
}
