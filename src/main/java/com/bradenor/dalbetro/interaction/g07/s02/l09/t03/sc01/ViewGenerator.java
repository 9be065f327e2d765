/*
 * Supplies the view for this screen: a SleaveBrowserView built with the calling activity and a
 * fixed string argument.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t03.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity ctx){
		// Builds a new view on each call, so callers get no shared instance.
		return new SleaveBrowserView(ctx, "module01:5");
	}
}
