package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 ** Generates the view for this screen.
 **/
public class ViewGenerator {
	/**
	 * Each call builds a new screen, which starts its animations and audio at once.
	 */
	public View getView(ScreenBrowseActivity activity) {
		return new CustomViewT2Sc08(activity);
	}
}
