/*
 * Builds the libGDX view for this screen by starting a Guitar application inside the browsing
 * activity with two multisample buffers; the global flag is set before initialisation and the
 * activity's preparation hook runs after it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc05;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.numSamples = 2;
		MSConstants.isGdxViewActive=true;
		final View gameView = screenBrowseActivity.initializeForView(
				new Guitar(), cfg);
		screenBrowseActivity.onPrepareGdxScreen();
		return gameView;
	}
}
