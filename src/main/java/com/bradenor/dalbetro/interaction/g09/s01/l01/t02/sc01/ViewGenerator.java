/*
 * Returns a new SleaveBrowserView built from the activity and "module01:23", which picks up after
 * the t01 screens' final 22.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l01.t02.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		
	return new SleaveBrowserView(context,"module01:23");
	}
}
