/*
 * Supplies this screen's view: a CustomView that embeds the libGDX game for the activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
	}
	
	public View getView(ScreenBrowseActivity v){
		return new CustomView(v);
		
	}
}
