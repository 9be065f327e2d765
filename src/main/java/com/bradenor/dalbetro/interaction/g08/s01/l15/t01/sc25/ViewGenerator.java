/*
 * Creates a new CustomView from the sc13 package on each getView call, passing the activity and
 * the integer 125.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l15.t01.sc25;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l15.t01.sc13.CustomView;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		View view = new CustomView(activity, 125);
		return view;
	}
}
