/*
 * Builds the Android view that hosts the libGDX Screen with 2-sample antialiasing. It flags the
 * shared gdx state as active before the view is created and lets the activity prepare afterwards.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc16;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.numSamples = 2;
        
        MSConstants.gdxViewActive = true;
        View view = activity.initializeForView(new Screen(), cfg);
        activity.onPrepareGdxScreen();
        return view;
    }
}
