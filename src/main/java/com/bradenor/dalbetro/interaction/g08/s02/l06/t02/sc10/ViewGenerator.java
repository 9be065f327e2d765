/*
 * Each getView call builds a new CustomView10, whose constructor immediately starts its animations
 * and narration.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView10(activity);
	}

	
}
