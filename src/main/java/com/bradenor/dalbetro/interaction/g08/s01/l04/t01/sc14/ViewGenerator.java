/*
 * Each getView call returns a new SleaveBrowserView built from the calling activity and the string
 * "module01:7"; nothing is cached between calls.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc14;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
		  
	}
	
	public View getView(ScreenBrowseActivity screenBrowseActivityObj) {
		return new SleaveBrowserView(screenBrowseActivityObj,"module01:7");
	}

}
