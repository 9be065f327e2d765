/*
 * Supplies this screen's view as a new CustomView built on the given browse activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t01.sc31;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context) {
		View v = new CustomView(context);
		return v;
	}

}
