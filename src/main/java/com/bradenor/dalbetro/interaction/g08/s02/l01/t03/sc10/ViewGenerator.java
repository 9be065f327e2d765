/*
 * Supplies this screen as a SleaveBrowserView, created for the activity with the fixed key
 * "module01:9".
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc10;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
 public View getView(ScreenBrowseActivity screenBrowseActivity) {
	 return new SleaveBrowserView(screenBrowseActivity, "module01:9");
 }

}
