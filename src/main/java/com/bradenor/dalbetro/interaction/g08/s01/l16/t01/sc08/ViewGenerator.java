/*
 * Returns a new SleaveBrowserView built on the given activity with the key string "module01:7", so
 * every call gets its own instance.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l16.t01.sc08;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity sba) {

		SleaveBrowserView asb = new SleaveBrowserView(sba, "module01:7");

		return asb;

	}

}
