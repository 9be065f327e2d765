/*
 * Supplies this screen's view as a new SleaveBrowserView for the activity, passing it the fixed
 * key "module11:2".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l11.t02.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
		public ViewGenerator () {
		}
		public View getView (final ScreenBrowseActivity activity) {
			return new SleaveBrowserView(activity, "module11:2");
		}
}
