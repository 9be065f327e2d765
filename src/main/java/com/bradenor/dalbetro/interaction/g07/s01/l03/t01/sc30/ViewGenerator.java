/*
 * Returns a SleaveBrowserView for the activity, opened with the identifier string "module01:28".
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc30;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity mActivity) {
		return new SleaveBrowserView(mActivity, "module01:28");

	}
}
