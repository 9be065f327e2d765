/*
 * Hosts Screen2 inside an Android View: the activity wraps a new Screen2 with a default
 * configuration, then the MSConstants.va flag is set and the activity's onPrepareGdxScreen hook
 * runs before the view is returned.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc02;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class ViewGenerator {
	public ViewGenerator() {
	}
	public View getView(ScreenBrowseActivity activity) {
		AndroidApplicationConfiguration config=new AndroidApplicationConfiguration();
		View gameView=activity.initializeForView(new Screen2() ,config);
		MSConstants.va=true;
		activity.onPrepareGdxScreen();
		return gameView;
	}
}
