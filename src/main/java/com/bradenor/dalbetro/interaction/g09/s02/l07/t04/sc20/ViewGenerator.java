/*
 * Creates this screen's view, using the browsing activity as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc20;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity act) {
		return new CustomView(act);
	}

}
