/*
 * Hands the browsing activity a fresh CustomView_heredity_t2_2_1, a class resolved from this same
 * package.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity mActivity) {
		return new CustomView_heredity_t2_2_1(mActivity);
	}
}
