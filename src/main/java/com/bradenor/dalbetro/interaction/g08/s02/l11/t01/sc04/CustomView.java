/*
 * Inflates the screen layout and builds a libGDX configuration with the accelerometer and two
 * multisample samples. It then creates the ForcePullRotation app, obtains its GL view from the
 * activity, and places that view inside the layout's LinearLayout container.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc04;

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

	public MediaPlayer mp = null;

	public RelativeLayout rootContainer;
	public LayoutInflater mInflater = null;

	public AndroidApplicationConfiguration cfg = null;
	public ForcePullRotation app;

	public ScreenBrowseActivity activity = null;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;

		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);
		
		cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		
		cfg.useAccelerometer = true;
		cfg.numSamples = 2;
		// This sets a global flag saying that a libGDX view is now live.
		MSConstants.gdxViewActive = true;

		app = new ForcePullRotation();
		// initializeForView must run before onPrepareGdxScreen and before the returned view is
		// added, because the view does not exist until then.
		View gdxView = activity.initializeForView(app, cfg);
		activity.onPrepareGdxScreen();
		// findViewById searches this view's own hierarchy, so it finds the container only once the
		// inflated layout is part of it.
		LinearLayout gdxViewLayout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		gdxViewLayout.addView(gdxView);
	}
}
