/*
 * Returns a new CustomView for the given activity, typed as DisposableRelativeLayout; each call
 * builds a fresh lesson view.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l03.t01.sc01;

import android.view.View;

import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
	}

	public View getView(final ScreenBrowseActivity activity)
	{
		DisposableRelativeLayout layout = new CustomView(activity);		
		return layout;
	}
}
