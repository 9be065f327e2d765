/*
 * Creates a new instance of this screen's view for the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}

}
