/*
 * Produces a new SleaveBrowserView per getView call, passing the supplied activity together with
 * the constant "module01:3".
 */
package com.bradenor.dalbetro.interaction.g09.s01.l15.t01.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module01:3");

	}

}
