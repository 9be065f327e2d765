/*
 * getView wraps the given activity in a new CustomView on every call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * View generating for ScreenBrowseActivity
 */
public class ViewGenerator {

	public View getView(ScreenBrowseActivity mSBA) {
		return new CustomView(mSBA);
	}
}
