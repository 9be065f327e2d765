/*
 * Returns a new SleaveBrowserView for the given activity with the fixed string "module01:5"; each
 * call creates another instance.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc11;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new SleaveBrowserView(context, "module01:5");
	}
}
