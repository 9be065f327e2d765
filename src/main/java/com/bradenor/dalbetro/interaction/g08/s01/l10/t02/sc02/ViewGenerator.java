/*
 * Builds this screen's view as a SleaveBrowserView tied to the calling activity and the fixed
 * string "module01:6".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity ctx) {
		app.quiz.assessment.SleaveBrowserView stt = new app.quiz.assessment.SleaveBrowserView(ctx, "module01:6");
		return stt;
	}
}
