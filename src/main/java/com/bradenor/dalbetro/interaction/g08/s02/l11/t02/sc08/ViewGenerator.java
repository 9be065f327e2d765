/*
 * Supplies this screen's view as a new CustomViewFriction built for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity){
		return new CustomViewFriction(activity);
	}
}
