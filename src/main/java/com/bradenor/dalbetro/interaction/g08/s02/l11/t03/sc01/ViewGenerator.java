/*
 * Wraps Screen1 in an Android view through the activity, using two samples per pixel for
 * multisample anti-aliasing. It sets the shared MSConstants.va flag first and calls
 * onPrepareGdxScreen before returning the view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc01;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.numSamples = 2;
		MSConstants.va = true;
		
		View lv = activity.initializeForView(new Screen1(), cfg);
		activity.onPrepareGdxScreen();
		return lv;
	}
}
