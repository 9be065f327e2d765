/*
 * Gives the browsing activity a new CustomView_heredity_t2_3, the timeline slider screen, on every
 * call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity mActivity) {
		return new CustomView_heredity_t2_3(mActivity);
	}
}
