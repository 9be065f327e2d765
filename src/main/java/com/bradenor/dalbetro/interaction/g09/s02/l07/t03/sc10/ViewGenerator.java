/*
 * Creates a new CustomViewt3_02_02_01_01 for each getView call, with the given activity as its
 * Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity)
	{
		View customViewt3_02_02_01_01 = new CustomViewt3_02_02_01_01(screenBrowseActivity);
		return customViewt3_02_02_01_01;
	}
	
}
