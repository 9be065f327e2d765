package com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc09;

import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class ViewGenerator {
	public ViewGenerator() {
		
	}
	
	public View getView(final ScreenBrowseActivity act){
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.numSamples = 2;
		cfg.useAccelerometer = true;
		cfg.useCompass = true;
		MSConstants.va = true;
		View gameView = act.initializeForView(new MainClass(), cfg);
		Gdx.app.log("", "diff step 222");
		// Calls act.onPrepareGdxScreen() once if Gdx input does not yet report the accelerometer
		// available. This relies on useAccelerometer being enabled above.
		if (!Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer)) { // if not available
		Gdx.app.log("","diff isPeripheralAvailable :" + Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer));
		act.onPrepareGdxScreen();
			    }
		Gdx.app.log("", "diff step 3");
		return gameView;
	}

}
