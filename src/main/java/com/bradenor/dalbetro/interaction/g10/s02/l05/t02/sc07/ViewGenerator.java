/*
 * Supplies this screen's view as a SleaveBrowserView built from the browsing activity and the
 * fixed string "module06:1".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t02.sc07;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(final ScreenBrowseActivity activity)
	{
		return new SleaveBrowserView(activity, "module06:1");
	}
}
