/*
 * Supplies the screen's view by constructing a same-package CustomView with the given activity as
 * its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
	public View getView(ScreenBrowseActivity context) {
		
		CustomView canvas = new CustomView(context);
		return canvas;
	}

}
