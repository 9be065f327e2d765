/*
 * Supplies this screen's view: each call returns a new CustomView built for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context){
		return new CustomView(context);
	}
}
