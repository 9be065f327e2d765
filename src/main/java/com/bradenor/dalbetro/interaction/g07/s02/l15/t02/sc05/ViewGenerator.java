/*
 * Supplies the browsing activity with a SleaveBrowserView built on that activity, differing from
 * its sibling generators only in the identifier string passed.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t02.sc05;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act)
	{
		SleaveBrowserView bActivity=new SleaveBrowserView(act,"module01:10");
		return bActivity;
	}

}
