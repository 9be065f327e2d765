/*
 * Returns a new SleaveBrowserView on every getView call, built from the given activity and the
 * fixed key "module01:44".
 */
package com.bradenor.dalbetro.interaction.g09.s01.l01.t04.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity baseActivity) {
		return new SleaveBrowserView(baseActivity, "module01:44");
	}
}
