/*
 * Supplies this screen's view: a SleaveBrowserView over the given activity, keyed by the string
 * "module01:10".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t04.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{

	public View getView(ScreenBrowseActivity sba) {
		
		return new SleaveBrowserView(sba,
				"module01:10");
	}
}
