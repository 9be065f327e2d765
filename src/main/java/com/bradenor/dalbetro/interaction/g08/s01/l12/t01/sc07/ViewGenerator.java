/*
 * Supplies this screen's view: a new SleaveBrowserView for the given activity, created with the
 * key "module01:6".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t01.sc07;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context){
		return new SleaveBrowserView(context, "module01:6");
	}
}
