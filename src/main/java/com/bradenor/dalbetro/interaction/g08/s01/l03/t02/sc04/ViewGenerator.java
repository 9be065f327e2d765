/*
 * Creates the shape screen's CustomView for the browsing activity, always with screen number 203.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity instance) {
		
		return new CustomView(instance, 203);
	}
}
