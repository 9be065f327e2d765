/*
 * Returns a new SleaveBrowserView for the given activity, constructed with the string
 * "module08:6".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l08.t02.sc06;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity mainAct){
		return new SleaveBrowserView(mainAct, "module08:6");
	}
}
