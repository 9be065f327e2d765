/*
 * Creates the sliding scroll screen for this section, using the activity as the view's Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc27;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomViewt3_03_04_01_01_bfinal(activity);
	}

}
