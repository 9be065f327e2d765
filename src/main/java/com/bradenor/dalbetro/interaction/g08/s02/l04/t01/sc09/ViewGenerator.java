/*
 * Returns a new CustomView3 with the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	/**
	 * Returns the custom screen view
	 */
	public View getView(ScreenBrowseActivity mActivity) {

		return new CustomView3(mActivity);

	}

}
