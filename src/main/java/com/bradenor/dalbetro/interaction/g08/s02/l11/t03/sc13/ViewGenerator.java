/*
 * Creates the Android view that hosts the Atmosphere scene with two multisampling samples. It sets
 * the global isGdxScreen flag before the view is built, then tells the activity to prepare the
 * libgdx screen.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc13;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {
        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        configuration.numSamples = 2;

        MSConstants.isGdxScreen = true;
        View view = activity.initializeForView(new Atmosphere(), configuration);
        activity.onPrepareGdxScreen();

        return view;
    }
}
