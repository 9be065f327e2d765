/*
 * Builds this screen by hosting a new PlasticGame in a libGDX Android view with a default
 * configuration, after setting a flag in MSConstants. It then calls the activity's
 * onPrepareGdxScreen before returning the view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc01;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {

		MSConstants.va = true;

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		View gameView = activity.initializeForView(new PlasticGame(), config);
		activity.onPrepareGdxScreen();
		return gameView;
	}

}
