/*
 * Supplies this screen's view: a SleaveBrowserView built for the given activity with a fixed key
 * string.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t02.sc05;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity sba) {
		return new SleaveBrowserView(sba, "module01:8");
	}

}
