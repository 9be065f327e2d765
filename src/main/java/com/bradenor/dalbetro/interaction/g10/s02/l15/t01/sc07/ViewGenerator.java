/*
 * Returns a SleaveBrowserView built for the given activity with the fixed key "module15:6".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l15.t01.sc07;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {

		return new SleaveBrowserView(context, "module15:6");
	}

}
