/*
 * Supplies this screen's view: a SleaveBrowserView built for the given activity with the key
 * "module01:2".
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t01.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	
	public View getView(ScreenBrowseActivity sba){
		
		return new SleaveBrowserView(sba, "module01:2");
	}

}
