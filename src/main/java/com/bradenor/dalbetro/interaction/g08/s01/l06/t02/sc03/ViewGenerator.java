/*
 * Builds this screen's view as a SleaveBrowserView created on the given activity with the key
 * "module01:34", returned as a View.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity act_context){
		
		SleaveBrowserView sleaveBrowserView = new SleaveBrowserView(act_context,"module01:34");
		return sleaveBrowserView;
	}

}
