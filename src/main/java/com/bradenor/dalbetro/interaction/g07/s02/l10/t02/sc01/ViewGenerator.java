/*
 * Supplies this screen's view: a SleaveBrowserView built on the calling activity with the fixed
 * key "module01:4".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t02.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
	public View getView(ScreenBrowseActivity ctx)
	{
		return new SleaveBrowserView(ctx, "module01:4");
	}
}
