/*
 * Builds this screen as a SleaveBrowserView opened on the key "module13:11", with the browsing
 * activity as its context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t04.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{

	public View getView(ScreenBrowseActivity screenBrowseActivity)
	{
		return new SleaveBrowserView(screenBrowseActivity,"module13:11");
	}
       
}
