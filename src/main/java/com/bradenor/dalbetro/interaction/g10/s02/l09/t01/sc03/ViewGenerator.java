/*
 * Each getView call returns a new SleaveBrowserView built from the given activity and the fixed
 * string "module09:2".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t01.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
		
	}
	public View getView(ScreenBrowseActivity act){
		return new SleaveBrowserView(act, "module09:2"); 
	}
}
