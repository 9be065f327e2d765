/*
 * Supplies this screen's view: a SleaveBrowserView built on the given activity with the key string
 * "module01:3", returned as a plain View.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l15.t01.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {

		
		SleaveBrowserView sleaveBrowserViewObj=new SleaveBrowserView(screenBrowseActivity, "module01"+":"+3);
		
		return sleaveBrowserViewObj;
	}

}
