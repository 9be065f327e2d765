/*
 * Returns a new CustomView1 for this package each time getView is called.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity _activity) {
        
		return new CustomView1(_activity);
	}
}
