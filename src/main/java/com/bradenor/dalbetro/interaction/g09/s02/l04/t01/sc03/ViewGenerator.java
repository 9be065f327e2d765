/*
 * Returns a fresh CustomViewT1_02_b, built on the passed ScreenBrowseActivity, on every getView
 * call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator()
	{}
	
	public View getView(ScreenBrowseActivity _activity)
	{
		return new CustomViewT1_02_b(_activity);
	}
}
