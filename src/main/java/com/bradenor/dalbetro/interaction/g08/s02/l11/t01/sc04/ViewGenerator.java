/*
 * Creates a new CustomView for the activity each time it is called.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		View rollingvssliding = new CustomView(activity);
		return rollingvssliding;
	}

}
