/*
 * Supplies this screen's view: getView returns a new SleaveBrowserView built from the browse
 * activity and the fixed string "module01:13".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l11.t02.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(final ScreenBrowseActivity screenBrowseActivity)
	{
		return new SleaveBrowserView(screenBrowseActivity, "module01:13");
	}
}
