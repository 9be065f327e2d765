/*
 * Builds a fresh SleaveBrowserView from the passed activity and the fixed string "module01:4" on
 * each getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc10;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new SleaveBrowserView(context, "module01:4");
	}
}
