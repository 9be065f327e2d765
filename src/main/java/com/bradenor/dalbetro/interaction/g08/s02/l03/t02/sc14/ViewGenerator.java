/*
 * Builds the Android View that hosts the Plastic scene in the given activity with a default
 * configuration, sets the gdx-screen flag, then calls the activity's prepare hook.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc14;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {

		View view=activity.initializeForView(new Plastic(), new AndroidApplicationConfiguration());
		MSConstants.isGdxScreen=true;
		activity.onPrepareGdxScreen();
		
		return view;

	}

}
