/*
 * Supplies this screen's view: a new SleaveBrowserView built from the activity and the fixed key
 * "module01:26".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t02.sc21;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}

	public  View getView(ScreenBrowseActivity activity)
	{
      return  new SleaveBrowserView(activity, "module01:26");
	}
}
