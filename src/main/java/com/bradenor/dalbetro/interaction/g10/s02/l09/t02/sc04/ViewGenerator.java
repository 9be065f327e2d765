/*
 * Returns a new SleaveBrowserView for the activity on each call, built with the fixed key
 * "module09:7".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t02.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity mActivity) {
		return new SleaveBrowserView(mActivity,"module09:7");
	}
}
