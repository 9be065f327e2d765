/*
 * Builds the Android view that hosts the libGDX tectonic-movement scene. It inflates a layout,
 * prepares a graphics configuration and starts a TectonicMovement application through the
 * activity. It then places the resulting game view inside the inflated layout's LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc06;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {
	public ScreenBrowseActivity activity = null;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public TectonicMovement app;

	public CustomView(ScreenBrowseActivity act) {
		super(act.getApplicationContext());
		this.activity = act;
		mInflater = (LayoutInflater) act.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);
		AndroidApplicationConfiguration config = ViewHelper
				.createGdxConfiguration(this, rootContainer);
		// Requests two samples per pixel, libGDX's multisample antialiasing setting, for the
		// rendered shapes and sprites.
		config.numSamples = 2;

		act.onPrepareGdxScreen();
		MSConstants.gdxScreenActive = true;
		app = new TectonicMovement();
		View gameView = act.initializeForView(app, config);
		// findViewById searches only this view's own hierarchy, so the inflated layout must
		// already be attached here; otherwise the lookup returns null and addView throws.
		LinearLayout view = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		view.addView(gameView);
	}

}
