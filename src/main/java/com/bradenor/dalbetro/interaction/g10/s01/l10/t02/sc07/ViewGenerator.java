package com.bradenor.dalbetro.interaction.g10.s01.l10.t02.sc07;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	/**
	 * Returns the view shown for this screen in browse mode.
	 *
	 * @param ctx
	 *            the screen browse activity
	 **/
	public View getView(ScreenBrowseActivity ctx) {
		// Key number here is the screen folder number plus 13: sc07 gives 20.
		return new SleaveBrowserView(ctx, "module01:20");
	}
}
