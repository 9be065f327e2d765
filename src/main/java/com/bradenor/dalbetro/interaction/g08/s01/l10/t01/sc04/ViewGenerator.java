/*
 * Builds this screen's view as this package's CustomView, constructed from the activity alone.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(final ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
}
