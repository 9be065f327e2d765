/*
 * Supplies the screen's content: each getView call builds a new CustomView8a for the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity screenBrowseActivity) 
	{
		return new CustomView8a(screenBrowseActivity);
	}

}
