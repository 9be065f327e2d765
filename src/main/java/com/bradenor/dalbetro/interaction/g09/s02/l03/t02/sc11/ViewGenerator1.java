/*
 * Builds the name-and-symbol ordering screen by constructing CustomViewT5_2_blevel2 with the given
 * activity as context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator1 {
	
	public View getView(ScreenBrowseActivity context){
		return new CustomViewT5_2_blevel2(context);
	}
}
