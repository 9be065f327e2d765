/*
 * Wraps construction of this package's CustomView behind a single call for the activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		View rollingvssliding = new CustomView(activity);
		return rollingvssliding;
	}

}
