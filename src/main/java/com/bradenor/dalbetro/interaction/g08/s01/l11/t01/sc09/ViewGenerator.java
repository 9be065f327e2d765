/*
 * Returns a new SleaveBrowserView for the given activity and the fixed string "module01:3";
 * nothing is cached between calls.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc09;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new SleaveBrowserView(context, "module01:3");
	}
}
