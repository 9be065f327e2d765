/*
 * Android view that hosts the libGDX ball-reflection scene inside the activity's layout. The
 * constructor inflates the layout, builds a libGDX configuration with ViewHelper, turns on the
 * accelerometer and 2× multisampling, and creates the BallReflection listener. It then lets the
 * activity wrap that listener in a rendering View and adds it to a LinearLayout found by id.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc02;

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

	public ScreenBrowseActivity activity = null;
	public BallReflection app;
	public AndroidApplicationConfiguration cfg = null;
	public RelativeLayout rootContainer;
	public MediaPlayer mp = null;

	public DisplayMetrics metrics = null;

	public LayoutInflater mInflater;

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
		metrics = getResources().getDisplayMetrics();

		// Sets a shared flag marking that a libGDX screen is now active.
		MSConstants.isGdxScreen = true;
		app = new BallReflection();
		View gdxView = activity.initializeForView(app, cfg);
		// The lookup searches this view's own hierarchy, so it relies on the inflated layout
		// having been attached to this view by then.
		LinearLayout l = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		l.addView(gdxView);

	}

}
