/*
 * Android view that hosts the ForceEffect libGDX scene. It inflates a layout, builds a libGDX
 * configuration with accelerometer input and 2 multisample samples, and puts the game view from
 * the activity's initializeForView into the layout's container.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc02;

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
	public ForceEffect						app;

	public LayoutInflater					mInflater;
	public RelativeLayout					rootContainer;
	public ScreenBrowseActivity	activity	= null;

	public AndroidApplicationConfiguration	cfg			= null;

	public MediaPlayer							mp			= null;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());

		this.activity = activity;

		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);

		// The configuration must be complete before initializeForView below, which consumes it.
		cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		cfg.useAccelerometer = true;
		cfg.numSamples = 2;

		MSConstants.va = true;

		app = new ForceEffect();
		// Builds the game view for the listener; onPrepareGdxScreen is called only after that view
		// exists.
		View gameView = activity.initializeForView(app, cfg);
		activity.onPrepareGdxScreen();

		((LinearLayout) findViewById(R.id.rollingvsslidingactivity)).addView(gameView);
	}

}
