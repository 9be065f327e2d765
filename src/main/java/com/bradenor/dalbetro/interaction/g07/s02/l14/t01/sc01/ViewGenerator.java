/*
 * Builds this screen's view by creating a new CustomView from the same package for the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	
	public View getView(ScreenBrowseActivity context) {
        return new CustomView(context);
    } 
}
