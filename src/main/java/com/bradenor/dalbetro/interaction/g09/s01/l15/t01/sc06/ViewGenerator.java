/*
 * Each getView call builds a separate SleaveBrowserView from the calling activity and the constant
 * string "module01:5".
 */
package com.bradenor.dalbetro.interaction.g09.s01.l15.t01.sc06;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity){
		return new SleaveBrowserView(activity, "module01:5");
	}
	
}
