/*
 * Builds this screen's view as a SleaveBrowserView bound to the given activity and the fixed key
 * "module13:1".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity activity)
	{
		return new SleaveBrowserView(activity, "module13:1");
	}
}
