/*
 * Creates a new CustomViewScreen3c for the given ScreenBrowseActivity on each getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	public View getView(ScreenBrowseActivity context){
		return new CustomViewScreen3c(context);
	}
}
