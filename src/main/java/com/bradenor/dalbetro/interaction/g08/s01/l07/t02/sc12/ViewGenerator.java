/*
 * Supplies this screen's view as a SleaveBrowserView built from the activity and the key
 * "module01:18".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l07.t02.sc12;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity ctx){
		return new SleaveBrowserView(ctx, "module01:18");
	}

}
