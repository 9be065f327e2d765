/*
 * Supplies the view by building the CustomView declared in the sc02 package, not this package's
 * own CustomView.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc02.CustomView(activity);
	}
	
}
