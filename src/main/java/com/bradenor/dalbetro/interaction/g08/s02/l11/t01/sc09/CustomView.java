/*
 * Builds an Android view that hosts a libGDX game. It inflates a layout into itself, creates the
 * game object, asks the owning activity to turn that game into a View with the given
 * configuration, and places the View inside a LinearLayout of the inflated layout. The activity
 * supplies both the context and the game view, so it must be ready for initializeForView when this
 * constructor runs.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc09;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

/**
 *
 * This class is used to add RelativeLayout and add AndroidApplication view
 * 
 */
public class CustomView extends RelativeLayout {

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(
		        Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
		// the inflated layout must be attached so findViewById can reach its children
		addView(rootContainer, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
		        LayoutParams.MATCH_PARENT));
		// Accelerometer input is enabled, and two samples per pixel are requested for antialiasing
		// of the game surface.
		cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = true;
		cfg.numSamples = 2;
		MSConstants.va = true;
		app = new PullPushResultant();
		View gameView = activity.initializeForView(app, cfg);
		activity.onPrepareGdxScreen();
		LinearLayout lnrLyout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		lnrLyout.addView(gameView);

	}

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public AndroidApplicationConfiguration cfg = null;
	public ScreenBrowseActivity activity = null;
	public PullPushResultant app;
	public MediaPlayer mp = null;

}
