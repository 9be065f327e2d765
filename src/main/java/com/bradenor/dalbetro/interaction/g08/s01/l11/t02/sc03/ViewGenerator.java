/*
 * Each getView call constructs a separate SleaveBrowserView from the activity and the fixed string
 * "module01:11", keeping nothing between calls.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t02.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new SleaveBrowserView(context, "module01:11");
	}

}
