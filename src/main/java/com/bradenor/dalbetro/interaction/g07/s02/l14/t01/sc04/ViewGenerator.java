/*
 * Returns a newly built libGDX-backed CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
