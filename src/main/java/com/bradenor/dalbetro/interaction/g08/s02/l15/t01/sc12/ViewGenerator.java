/*
 * Supplies this screen's Android view by building a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context){
		return  new CustomView(context);
	}
}
