/*
 * Wraps MainScreen in an Android view with 2x multisampling, sets MSConstants.va, and calls
 * onPrepareGdxScreen only after initializeForView has built the view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc08;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.numSamples = 2;
		MSConstants.va = true;

		View gameView = activity.initializeForView(new MainScreen(), config);
		activity.onPrepareGdxScreen();

		return gameView;
	}
}
