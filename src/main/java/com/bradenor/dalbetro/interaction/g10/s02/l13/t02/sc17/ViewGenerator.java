/*
 * Supplies this screen's view as a SleaveBrowserView built with the activity and the key
 * "module13:6".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc17;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator { 
	public View getView(ScreenBrowseActivity activity) {
		return new SleaveBrowserView(activity, "module13:6");
	}
}
