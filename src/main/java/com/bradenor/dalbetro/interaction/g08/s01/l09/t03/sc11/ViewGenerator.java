/*
 * Builds this screen's view by reusing the sc10 package's CustomView with the activity and the
 * number 411.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l09.t03.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l09.t03.sc10.CustomView;

public class ViewGenerator {
	public View getView(final ScreenBrowseActivity activity){
		return new CustomView(activity, 411);
	}
}
