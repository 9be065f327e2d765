/*
 * Supplies the screen's view by constructing a new CustomViewT1_03_01 with the browsing activity
 * as context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context){
		
		return new CustomViewT1_03_01(context);
	}
}
