/*
 * Embeds a new RecycleScreen in an Android view through the activity, sets a shared flag and
 * prepares the activity's screen before returning the view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc11;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		View view = activity.initializeForView(new RecycleScreen(), new AndroidApplicationConfiguration());
		MSConstants.va = true;
		activity.onPrepareGdxScreen();
		return view;
	}
}
