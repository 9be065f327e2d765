/*
 * Creates this screen's CustomView, passing the activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity mActivity) {
		return new CustomView(mActivity);
	}
}
