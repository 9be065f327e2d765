/*
 * Creates Screen3's view straight from a fresh libGDX configuration with two multisample samples
 * and returns it as is, without a wrapping layout; onPrepareGdxScreen runs after the view exists.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc03;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.numSamples = 2;
		MSConstants.va = true;

		View gameView = activity.initializeForView(new Screen3(), cfg);
		activity.onPrepareGdxScreen();
		return gameView;
		
	}

}
