/*
 * Supplies the screen: each getView call constructs and returns a new CustomViewT2_2_1final for
 * the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context){
		View view = new CustomViewT2_2_1final(context);
		return view;
	}
}
