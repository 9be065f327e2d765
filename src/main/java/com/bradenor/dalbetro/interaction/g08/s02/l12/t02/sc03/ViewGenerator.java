/*
 * Builds the Android view that hosts FrictionScreen3 through libGDX, setting MSConstants.va before
 * the screen object is created.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t02.sc03;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context){
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Requests two-sample multisample anti-aliasing for the GL surface.
		cfg.numSamples = 2;
		MSConstants.va=true;
		View gameView = context.initializeForView(new FrictionScreen3(), cfg);	
		context.onPrepareGdxScreen();
		return gameView;
	}

}
