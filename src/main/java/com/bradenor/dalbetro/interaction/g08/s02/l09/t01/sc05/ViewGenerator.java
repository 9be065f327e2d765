/*
 * Gives the browsing activity a new instance of this screen's custom view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity sba){
		return new CustomViewScreen5(sba);
	}
}
