/*
 * Creates a new game-hosting CustomView for the given activity on each getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
}
