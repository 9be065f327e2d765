/*
 * Supplies this screen's view: a SleaveBrowserView built on the browsing activity with the fixed
 * string "module01:14".
 */
package com.bradenor.dalbetro.interaction.g09.s01.l15.t01.sc15;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity ctx) {
		return new SleaveBrowserView(ctx, "module01:14");
	}
}
