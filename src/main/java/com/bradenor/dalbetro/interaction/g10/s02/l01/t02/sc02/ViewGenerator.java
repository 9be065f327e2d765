/*
 * Creates a new CustomViewT1_02main for the given activity, which serves as its context, on every
 * getView call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
   public ViewGenerator() {
	}
	public View getView(ScreenBrowseActivity activity) {
		View v = new CustomViewT1_02main(activity);
		return v;
		
	}
}
