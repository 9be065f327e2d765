/*
 * Each getView call constructs a separate SleaveBrowserView from the activity and the fixed string
 * "module01:6"; nothing is reused.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc12;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new SleaveBrowserView(context, "module01:6");
	}
}
