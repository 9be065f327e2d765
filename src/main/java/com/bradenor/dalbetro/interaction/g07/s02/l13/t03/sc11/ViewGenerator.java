/*
 * Builds this screen's view by creating a new CustomView from the same package for the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	
	public View getView(ScreenBrowseActivity context) {
        return new CustomView(context);
    } 
}
