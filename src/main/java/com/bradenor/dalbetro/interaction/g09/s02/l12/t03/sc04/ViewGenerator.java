/*
 * Returns a new CustomViewST4_3a2 built on the given browsing activity on each call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseAct) {
		return new CustomViewST4_3a2(screenBrowseAct);

	}
}
