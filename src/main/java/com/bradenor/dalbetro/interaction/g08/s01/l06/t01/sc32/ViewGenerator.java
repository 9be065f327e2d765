/*
 * Builds this screen's view as a SleaveBrowserView created on the given activity with the key
 * "module01:29", returned as a View.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t01.sc32;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity act_context){
		
		SleaveBrowserView sleaveBrowserView = new SleaveBrowserView(act_context,"module01:29");
		return sleaveBrowserView;
	}

}
