package com.bradenor.dalbetro.interaction.g08.s01.l08.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * Each call builds a new CustomView, which inflates its layout and starts its audio.
 */
public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity ctx){
		return new CustomView(ctx);
	}

}
