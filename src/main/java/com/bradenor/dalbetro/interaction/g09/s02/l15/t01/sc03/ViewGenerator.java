/*
 * Supplies the screen's view by building the interactive layout for the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		
		return new CustomView_l15_t01_sc03_01_01(context); 
	}
}
