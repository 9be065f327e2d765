/*
 * Builds a new MainView from the given activity as this screen's view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context){
		return new MainView(context);
	}
	
}
