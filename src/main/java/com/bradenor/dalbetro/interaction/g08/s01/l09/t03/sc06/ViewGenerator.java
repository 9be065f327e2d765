/*
 * Builds this screen's view as a SleaveBrowserView from the calling activity and the key
 * "module01:35".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l09.t03.sc06;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(final ScreenBrowseActivity activity){
		return new SleaveBrowserView(activity, "module01:35");
	}
}
