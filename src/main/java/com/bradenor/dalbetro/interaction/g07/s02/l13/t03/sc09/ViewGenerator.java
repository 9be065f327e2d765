/*
 * Supplies this screen's content by building a CustomView with the browse activity as its context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activityContext) {
		return new CustomView(activityContext);
	}
}
