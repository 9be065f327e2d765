/*
 * Each getView call builds a new SleaveBrowserView for the given activity, passing it the fixed
 * string "module01:6".
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t01.sc13;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {

		return new SleaveBrowserView(screenBrowseActivity, "module01:6");

	}

}
