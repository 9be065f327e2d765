/*
 * Wraps FrictionScreen2 in an Android view with two samples of multisample anti-aliasing, sets
 * MSConstants.va first and calls onPrepareGdxScreen once the view exists.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t02.sc02;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity mActivity) {
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.numSamples = 2;
		 MSConstants.va = true;
		View controller = mActivity.initializeForView(new FrictionScreen2(), cfg);
		mActivity.onPrepareGdxScreen();
		return controller;
	}

}
