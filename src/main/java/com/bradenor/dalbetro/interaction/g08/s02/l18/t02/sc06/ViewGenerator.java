/*
 * Builds and returns a new CustomView, using the browse activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context){
		return new CustomView(context);
	}
}
