/*
 * Creates a new CustomView from the sc07 package on each getView call, passing the activity and
 * the integer 208.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l15.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l15.t02.sc07.CustomView;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		View view = new CustomView(activity, 208);
		return view;
	}
}
