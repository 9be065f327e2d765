/*
 * Returns a new gravity1, built from the given browse activity, as the view for this screen.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView (ScreenBrowseActivity screenBrowseActivity){
		
		return new gravity1(screenBrowseActivity);
	}

}
