/*
 * Creates this screen's CustomView with the browsing activity as its context and returns it as a
 * plain View.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc04;

import android.view.View;

import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(final ScreenBrowseActivity screenBrowserContext)
	{

		DisposableRelativeLayout layout = new CustomView(screenBrowserContext);

		return layout;
	}

}
