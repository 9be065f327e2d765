/*
 * getView returns a newly built SleaveBrowserView each time, made from the activity and the
 * literal "module01:8".
 */
package com.bradenor.dalbetro.interaction.g09.s01.l15.t01.sc09;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity){
		return new SleaveBrowserView(activity, "module01:8");
	}
}
