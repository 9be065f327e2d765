/*
 * Creates the CustomView screen, passing the browsing activity as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}

}
