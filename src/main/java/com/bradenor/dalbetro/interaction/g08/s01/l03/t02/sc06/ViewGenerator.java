/*
 * Returns a SleaveBrowserView built from the activity and a fixed string argument, with no further
 * setup applied to it.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc06;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		SleaveBrowserView sview = new SleaveBrowserView(context,"module01:15");
		return sview;
	}
}
