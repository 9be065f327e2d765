/*
 * Supplies the view for this screen: each getView call builds a new SleaveBrowserView on the given
 * activity with the string "module01:6".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t02.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new SleaveBrowserView(context, "module01:6");
	}
}
