/*
 * Supplies this screen's content by wrapping the browsing activity in a new CustomView_t2_04a.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	
	public View getView(ScreenBrowseActivity activity){
		
		return new CustomView_t2_04a(activity);
	}
}
