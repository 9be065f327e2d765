/*
 * Builds the Android view that hosts Screen4 with 2-sample multisampling, setting
 * MSConstants.isGdxScreen before the libGDX view is created and calling onPrepareGdxScreen
 * afterwards.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc04;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class ViewGenerator {

	public View getView(final ScreenBrowseActivity activity) {
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.numSamples = 2;
		MSConstants.isGdxScreen = true;
		View initializeForView = activity.initializeForView(new Screen4(), cfg);
		activity.onPrepareGdxScreen();
		return initializeForView;
	}

}
