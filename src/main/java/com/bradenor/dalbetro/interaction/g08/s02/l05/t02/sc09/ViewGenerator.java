/*
 * Builds this screen's view by constructing a CustomView9 with the given browse activity as its
 * context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		
		return new CustomView9(activity);
	}
}
