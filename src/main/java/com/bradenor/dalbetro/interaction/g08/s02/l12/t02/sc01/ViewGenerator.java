/*
 * Returns a new CustomView for this screen, using the activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity mActivity) {

		return new CustomView(mActivity);
	}
}
