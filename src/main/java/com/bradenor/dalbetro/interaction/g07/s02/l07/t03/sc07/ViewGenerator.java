/*
 * Supplies the screen's view: a SleaveBrowserView built for the given activity with the string
 * argument "module01:15".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t03.sc07;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity){
		return new SleaveBrowserView(activity, "module01:15");
	}
}
