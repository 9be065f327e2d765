/*
 * Returns a new SleaveBrowserView on each call, built from the activity and the fixed string
 * "module01:11".
 */
package com.bradenor.dalbetro.interaction.g09.s01.l01.t01.sc11;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		
	return new SleaveBrowserView(context,"module01:11");
	}
}
