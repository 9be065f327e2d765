/*
 * Builds this screen's view as the CustomView in this same package, passing the activity and 410.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l09.t03.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(final ScreenBrowseActivity activity){
		return new CustomView(activity, 410);
	}
}
