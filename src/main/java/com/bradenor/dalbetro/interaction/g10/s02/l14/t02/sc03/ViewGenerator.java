/*
 * Each getView call returns a new SleaveBrowserView for the given activity, built with the string
 * "module14:4".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l14.t02.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(final ScreenBrowseActivity activity){
		return new SleaveBrowserView(activity, "module14:4");
	}
}
