/*
 * Every getView call creates a new SleaveBrowserView from the activity and the fixed string
 * "module01:6".
 */
package com.bradenor.dalbetro.interaction.g09.s01.l15.t01.sc07;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity){
		return new SleaveBrowserView(activity, "module01:6");
	}
}
