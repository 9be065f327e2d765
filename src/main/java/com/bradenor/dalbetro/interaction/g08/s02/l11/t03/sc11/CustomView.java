/*
 * Builds an Android view that hosts the libGDX WaterPressure app: it inflates a layout, tunes a
 * libGDX configuration, asks the activity for the app's render view and adds that view to a pane.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc11;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends RelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public WaterPressure app;
	public ScreenBrowseActivity activity = null;
	public AndroidApplicationConfiguration cfg = null;
	public MediaPlayer mp = null;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);
		// ViewHelper builds the libGDX configuration from this view and the inflated layout; the
		// two settings below then override it, turning on the accelerometer and using 2
		// anti-aliasing samples.
		this.cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		cfg.useAccelerometer = true;
		cfg.numSamples = 2;
		MSConstants.va = true;

		app = new WaterPressure();
		// initializeForView starts WaterPressure with cfg and returns its render view;
		// onPrepareGdxScreen is called on the activity only after that.
		View libView = activity.initializeForView(app, cfg);
		activity.onPrepareGdxScreen();

		// The render view is added to the pane with id rollingvsslidingactivity, found by
		// searching this view's own hierarchy.
		LinearLayout myPane = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		myPane.addView(libView);
	}

}
