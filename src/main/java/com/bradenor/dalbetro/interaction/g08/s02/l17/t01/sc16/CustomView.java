/*
 * Hosts a libGDX scene inside an Android view. It inflates a layout and builds a libGDX
 * configuration for it with two multisample passes. It then lets the activity prepare, sets the
 * shared MSConstants.va flag and hands an EarthRevolution to the activity, which returns a GL
 * view. That view is added to a LinearLayout found in this view's hierarchy.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc16;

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
	public MediaPlayer mp=null;
	public DisplayMetrics metrics = null;

	public CustomView(ScreenBrowseActivity activity) {
		// Both the superclass and the inflater get the application context, not the activity.
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);
		AndroidApplicationConfiguration config = ViewHelper
				.createGdxConfiguration(this, rootContainer);
		// Requests 2x multisample antialiasing for the GL surface.
		config.numSamples = 2;
		activity.onPrepareGdxScreen();
		MSConstants.va = true;
		app = new EarthRevolution();
		View v = activity.initializeForView(app, config);
		
		// The id must be reachable from this view's hierarchy. Otherwise mainView is null and
		// addView throws.
		LinearLayout mainView=(LinearLayout)findViewById(R.id.rollingvsslidingactivity);
		mainView.addView(v);
	}
	
	public ScreenBrowseActivity activity = null;
	public RelativeLayout rootContainer;
	public EarthRevolution app;

}
