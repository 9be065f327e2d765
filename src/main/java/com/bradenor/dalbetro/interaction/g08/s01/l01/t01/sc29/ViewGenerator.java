/*
 * Factory that wraps the exercise screen in a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc29;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public ViewGenerator(){
		
	}
	
	public View getView(ScreenBrowseActivity ctx) {
		return new CustomView(ctx);
	}

}
