/*
 * Supplies this screen's view as a new CustomView from its own package, built from the activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l07.t02.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity ctx){
		return new CustomView(ctx);
	}

}
