/*
 * Builds the screen's view as a SleaveBrowserView for the given activity, using the key
 * "module01:14".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
	return new SleaveBrowserView(context,"module01:14");
}

}
