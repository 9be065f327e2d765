/*
 * Supplies this screen's content as a new SleaveBrowserView on the given activity, built with a
 * constant string that differs from the one other screens pass.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc10;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act) {

		SleaveBrowserView cp = new SleaveBrowserView(act, "module01:37");
		return cp;

	}
}
