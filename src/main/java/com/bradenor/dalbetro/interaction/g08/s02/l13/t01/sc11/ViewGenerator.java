/*
 * Supplies the screen for this package by building a new CustomView11 on each getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity _activity) {
        
		return new CustomView11(_activity);
	}
}
