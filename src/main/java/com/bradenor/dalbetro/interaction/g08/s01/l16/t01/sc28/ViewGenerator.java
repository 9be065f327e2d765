/*
 * Builds this screen's view as a new SleaveBrowserView bound to the given activity and the fixed
 * key "module01:27".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l16.t01.sc28;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) { 
		SleaveBrowserView obj =  new SleaveBrowserView(activity, "module01:27");
		return obj;
	}
}
