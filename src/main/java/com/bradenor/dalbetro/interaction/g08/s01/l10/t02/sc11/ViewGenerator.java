/*
 * Supplies this screen's view by constructing a SleaveBrowserView for the given activity with a
 * fixed string identifier, and does nothing else.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc11;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity ctx) {
		SleaveBrowserView msgView = new SleaveBrowserView(ctx, "module01:14");
		return msgView;
	}

}
