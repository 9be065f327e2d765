/*
 * Each call returns a fresh SleaveBrowserView made from the calling activity and the constant
 * string "module01:5".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t03.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module01:5");
	}
}
