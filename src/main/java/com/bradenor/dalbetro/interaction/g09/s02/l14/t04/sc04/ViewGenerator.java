/*
 * Creates the screen's CustomView with the browsing activity as its context and returns it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t04.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    
    public View getView(ScreenBrowseActivity activity) {
    	
       CustomView demoView = new CustomView(activity);
        return demoView;
    }
}
