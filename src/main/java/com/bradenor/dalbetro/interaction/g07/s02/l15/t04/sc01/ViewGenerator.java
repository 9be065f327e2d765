/*
 * Returns a new SleaveBrowserView for the activity, configured with the key "module01:14"; that
 * class supplies the screen's content.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t04.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
	 final SleaveBrowserView customView = new SleaveBrowserView(activity,"module01:14");
	  
		return customView;
	}

}
