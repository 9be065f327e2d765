/*
 * Builds this screen's view as a new CustomViewt1_2 for the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	public View getView(ScreenBrowseActivity sba){
		return new CustomViewt1_2(sba);
	}
}
