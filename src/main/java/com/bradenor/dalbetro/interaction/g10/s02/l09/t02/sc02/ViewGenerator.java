/*
 * Supplies the browsing activity with a new CustomView_heredity_t2b each time getView is called.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity mActivity) {
		return new CustomView_heredity_t2b(mActivity);
	}
}
