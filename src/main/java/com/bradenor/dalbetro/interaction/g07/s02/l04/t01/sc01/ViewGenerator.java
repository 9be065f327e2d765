/*
 * Creates the hot-or-cold sorting view, using the hosting activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity){
		
		return new CustomView_t1_01(activity);
	}
}
