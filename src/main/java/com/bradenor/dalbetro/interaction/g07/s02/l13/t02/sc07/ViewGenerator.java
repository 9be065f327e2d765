/*
 * Builds this screen's view by returning a new SleaveBrowserView for the given activity, passing
 * the fixed string "module01:3".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t02.sc07;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity act) {
		View mView= new SleaveBrowserView(act, "module01:3");
		return mView;
	}
}
