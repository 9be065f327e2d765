/*
 * Returns a new SleaveBrowserView for the given activity and the fixed string "module01:14" each
 * time getView runs.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t02.sc06;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new SleaveBrowserView(context, "module01:14");
	}
}
