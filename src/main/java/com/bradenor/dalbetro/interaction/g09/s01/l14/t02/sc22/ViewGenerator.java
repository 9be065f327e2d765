/*
 * getView returns a newly built SleaveBrowserView each time, constructed from the activity and the
 * literal "module01:17".
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t02.sc22;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity){
		return new SleaveBrowserView(activity, "module01:17");
	}

}
