/*
 * Supplies this screen's view by building a fresh CustomView on the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context){
		return new CustomView(context);	
	}
}
