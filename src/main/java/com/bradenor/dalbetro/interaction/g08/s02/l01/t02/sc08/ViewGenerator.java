/*
 * Builds a libGDX-backed screen by embedding a new GdxScreen into the activity through
 * initializeForView with a default AndroidApplicationConfiguration.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc08;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class ViewGenerator{
	public View getView(ScreenBrowseActivity activity) {
		AndroidApplicationConfiguration ac = new AndroidApplicationConfiguration();
		// The shared flag is set before initialization, so any code that reads it during setup
		// sees true.
		MSConstants.va  = true;
		View view=activity.initializeForView(new GdxScreen(),ac);
		// The activity's hook runs only after the GDX view exists.
		activity.onPrepareGdxScreen();
		return view;
	}
}
