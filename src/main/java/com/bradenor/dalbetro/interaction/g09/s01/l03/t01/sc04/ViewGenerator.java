/*
 * Supplies this screen's view: each getView call builds a new SleaveBrowserView on the given
 * activity with the fixed string "module01:4".
 */
package com.bradenor.dalbetro.interaction.g09.s01.l03.t01.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

	public View getView(ScreenBrowseActivity screenBrowseActivity){
		return new SleaveBrowserView(screenBrowseActivity, "module01:4");
	}

}
