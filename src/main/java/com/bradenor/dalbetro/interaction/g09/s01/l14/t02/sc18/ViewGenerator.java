/*
 * Returns a fresh CustomView from the sc15 package on each call, built with the activity and 214.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t02.sc18;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g09.s01.l14.t02.sc15.CustomView;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity, 214);
	}

}
