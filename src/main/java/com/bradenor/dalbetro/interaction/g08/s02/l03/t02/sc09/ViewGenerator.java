/*
 * Factory returning a new screen 9 view that uses the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {	
	public View getView(ScreenBrowseActivity activity){
		return new CustomViewScreen9(activity);
	}
}
