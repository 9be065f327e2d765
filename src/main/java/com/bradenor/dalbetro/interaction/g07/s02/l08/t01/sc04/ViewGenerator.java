/*
 * Returns a SleaveBrowserView for the given activity, opened with the fixed key "module01:3".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t01.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
	}
	
	public View getView(ScreenBrowseActivity v){
		return new SleaveBrowserView(v,"module01:3");
		
	}
}
