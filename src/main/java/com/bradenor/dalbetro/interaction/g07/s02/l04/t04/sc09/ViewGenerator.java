/*
 * Builds this screen's view as a SleaveBrowserView bound to the calling activity and the fixed key
 * "module01:18".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t04.sc09;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		
		SleaveBrowserView rtn_view = new SleaveBrowserView(activity, "module01:18");
		
		
		return rtn_view;
	}
}
