/*
 * Builds this screen's view as a SleaveBrowserView, passing the browsing activity and the fixed
 * key "module12:10".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t04.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context) {
		return new SleaveBrowserView(context,"module12:10");
	}
}
