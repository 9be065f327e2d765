/*
 * Builds this screen's view on each call as a new SleaveBrowserView over the given activity,
 * passing the fixed key "module01:8".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l13.t02.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity mContext){
		View quiz=new SleaveBrowserView(mContext,"module01:8");
		View view=quiz;
		return view;
	}

}
