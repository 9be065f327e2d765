/*
 * Every call to getView creates a new SleaveBrowserView, handing it the activity and the fixed
 * string "module01:23".
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t03.sc07;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity){
		return new SleaveBrowserView(activity, "module01:23");
	}
	
}
