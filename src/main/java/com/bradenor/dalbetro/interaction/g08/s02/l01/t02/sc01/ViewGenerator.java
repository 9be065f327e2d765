/*
 * Supplies this screen's view: getView returns a SleaveBrowserView bound to the calling activity
 * and the key "module01:3".
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity curActivity) {
		return new SleaveBrowserView(curActivity, "module01:3");
	}
}
