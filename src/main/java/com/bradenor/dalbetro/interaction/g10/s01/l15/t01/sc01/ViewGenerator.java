/*
 * Supplies this screen's content as a new SleaveBrowserView on the given activity, with its own
 * constant string argument.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l15.t01.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act){
		return new SleaveBrowserView(act, "module01:1");	
	}
}
