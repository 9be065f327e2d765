/*
 * Builds this screen's view as a SleaveBrowserView for the given activity, keyed by the fixed
 * string "module01:27".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l09.t02.sc14;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context){
		return new SleaveBrowserView(context,"module01:27");
		
	}

}
