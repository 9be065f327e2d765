/*
 * Supplies this screen's view as a new SleaveBrowserView for the activity, passing it the fixed
 * key "module10:12".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t02.sc11;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	public ViewGenerator () {
	}

	public View getView (final ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module10:12");
	}

}
