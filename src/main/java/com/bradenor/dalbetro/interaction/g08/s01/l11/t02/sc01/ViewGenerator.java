/*
 * Builds a fresh SleaveBrowserView from the passed activity and the fixed string "module01:9"
 * whenever getView is called.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t02.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new SleaveBrowserView(context, "module01:9");
	}
}
