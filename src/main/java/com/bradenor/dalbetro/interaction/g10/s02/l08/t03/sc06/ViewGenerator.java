/*
 * Each getView call returns a new SleaveBrowserView built from the given activity and the fixed
 * string "module08:11".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l08.t03.sc06;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

	public ViewGenerator() {
		
	}
	public View getView(ScreenBrowseActivity act){
		return new SleaveBrowserView(act, "module08:11"); 
	}
}
