/*
 * Builds this screen's view as the formula quiz CustomView, using the browsing activity as its
 * context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t05.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) { 
		return new CustomView(context);
	}
}
