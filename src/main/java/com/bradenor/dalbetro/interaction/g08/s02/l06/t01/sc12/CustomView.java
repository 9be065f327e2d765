/*
 * Builds an Android view that hosts the BurningCandle12 libGDX app inside an inflated layout. The
 * constructor creates a configuration through ViewHelper, enables the accelerometer and 2
 * multisample samples, creates the libGDX view through the activity, and adds it to a LinearLayout
 * found by id.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc12;

import android.content.Context;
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
	public BurningCandle12 app;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public AndroidApplicationConfiguration cfg = null;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);

		// The configuration is filled in before initializeForView, because that call reads it when
		// it creates the view.
		cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		cfg.useAccelerometer = true;
		cfg.numSamples = 2;
		MSConstants.va = true;

		app = new BurningCandle12();

		View game = activity.initializeForView(app, cfg);
		activity.onPrepareGdxScreen();

		LinearLayout l = (LinearLayout) this
				.findViewById(R.id.rollingvsslidingactivity);
		// The libGDX surface becomes a child of the LinearLayout found by id.
		l.addView(game);

	}
}
