/*
 * Supplies this screen's Android view by creating a CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity mActivity) {
		CustomView view = new CustomView(mActivity);
		return view;
	}
}
