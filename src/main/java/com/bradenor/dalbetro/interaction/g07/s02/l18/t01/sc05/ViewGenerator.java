/*
 * Returns a new SleaveBrowserView built from the given activity and the fixed key "module01:3",
 * typed as a plain View.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t01.sc05;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity){
		return new SleaveBrowserView(screenBrowseActivity,"module01:3");

	}
}
