/*
 * Supplies this screen's view: each getView call builds a new CustomView on the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l03.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

	public View getView(ScreenBrowseActivity screenBrowseActivity){
		return new CustomView(screenBrowseActivity);
	}

}
