/*
 * Hosts a libGDX scene inside an Android layout. It builds a configuration from ViewHelper with
 * the accelerometer and two-sample anti-aliasing, and sets the global MSConstants.isGdxView flag.
 * It then has the activity turn a new RollingVsSlidingFriction into a view, which it adds to the
 * rollingvsslidingactivity container.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc14;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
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

	public LayoutInflater mInflater;
	public ScreenBrowseActivity activity = null;
	public RelativeLayout rootContainer;
	public RollingVsSlidingFriction app;
	public AndroidApplicationConfiguration cfg = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);
		cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		// These settings are made before initializeForView, which reads the configuration when it
		// creates the rendering view.
		cfg.useAccelerometer  = true;          
		cfg.numSamples = 2;
		metrics = getResources().getDisplayMetrics();
		MSConstants.isGdxView = true;
		app = new RollingVsSlidingFriction();
		View gameView = activity.initializeForView(app, cfg);
		// findViewById searches this view's own children, so the container is found only once the
		// inflated layout sits under this view.
		LinearLayout layout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		layout.addView(gameView);
	
	}
}
