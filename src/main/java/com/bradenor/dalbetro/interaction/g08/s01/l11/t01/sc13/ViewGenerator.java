/*
 * Returns a newly built SleaveBrowserView for the given activity and the fixed string
 * "module01:7"; no field holds state.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc13;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new SleaveBrowserView(context, "module01:7");
	}
}
