/*
 * Produces a new SleaveBrowserView per getView call, passing the supplied activity together with
 * the constant "module01:28".
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t03.sc12;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity){
		return new SleaveBrowserView(activity, "module01:28");
	}
}
