/*
 * Builds the view for this screen by creating a new CustomView from the given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
}
