/*
 * Supplies a fresh SleaveBrowserView for the browsing activity, created with the fixed string
 * "module01:5" as its second argument.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc06;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module01:5");
	}
}
