/*
 * Returns a new CustomView, built on the given activity, on each call to getView.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity con) {

		return new CustomView(con);
	}
}
