/*
 * Hosts the libGDX HitEffect app inside an Android layout. It inflates the rollingvssliding
 * layout, builds a libGDX configuration from it, turns on the accelerometer and two-sample
 * antialiasing, and sets the MSConstants.va flag. It then lets the activity create the game view
 * and places that view in the layout's LinearLayout, all inside the constructor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc03;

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
	public ScreenBrowseActivity activity = null;
	public RelativeLayout rootContainer;
	public HitEffect app;

	public android.view.LayoutInflater mInflater;
	public AndroidApplicationConfiguration cfg;
	public MediaPlayer mp=null;

	public CustomView(final ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());

		this.cfg = null;

		this.activity = activity;

		mInflater = (android.view.LayoutInflater) activity
				.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);
		this.cfg = ViewHelper.createGdxConfiguration(this, rootContainer);

		this.cfg.useAccelerometer = true;
		this.cfg.numSamples = 2;
		MSConstants.va=true;
		app = new HitEffect();

		// The configuration must be fully set before this call, because the activity starts the
		// app with it here.
		View child = activity.initializeForView(app, this.cfg);
		activity.onPrepareGdxScreen();

		// findViewById searches this view's own children, so the inflated layout must already be
		// part of this view at this point, or layout is null and addView fails.
		LinearLayout layout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);

		layout.addView(child);
	}
}
