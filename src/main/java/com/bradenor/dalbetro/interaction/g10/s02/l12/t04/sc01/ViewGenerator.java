/*
 * Builds this screen's view as a CustomViewT4_2_a, using the browsing activity as its context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t04.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context) {
		return new CustomViewT4_2_a(context);
	}
}
