/*
 * Returns a new SleaveBrowserView for the given activity and the fixed string "module01:8"; each
 * call makes another instance.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc24;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new SleaveBrowserView(context, "module01:8");
	}
}
