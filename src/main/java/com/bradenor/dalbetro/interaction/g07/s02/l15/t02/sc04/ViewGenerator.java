/*
 * Supplies the browsing activity with a SleaveBrowserView built on that activity and bound to the
 * fixed identifier string given here.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t02.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act)
	{
		SleaveBrowserView bActivity=new SleaveBrowserView(act,"module01:9");
		return bActivity;
	}

}
