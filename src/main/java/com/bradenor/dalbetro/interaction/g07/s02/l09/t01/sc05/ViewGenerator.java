/*
 * Builds this screen's view by passing the browse activity and a fixed string argument to
 * SleaveBrowserView.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t01.sc05;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenQueObj){
		return new SleaveBrowserView(screenQueObj, "module01:3");
	}
}
