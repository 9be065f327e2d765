/*
 * Creates this screen's CustomView for the activity and returns it as a View.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context){
		return new CustomView(context);
	}

}
