/*
 * Hosts a libGDX scene inside an Android layout. The constructor inflates a layout, builds a GDX
 * configuration from this view and that layout, and creates a LightingExperiment. The activity
 * turns that into a View, which is added to a LinearLayout found through this view's hierarchy.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc08;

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

	public LayoutInflater mInflater;
	public ScreenBrowseActivity activity = null;
	public RelativeLayout rootContainer;

	public LightingExperiment app;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;

		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);

		AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this, rootContainer);
		// Turns on accelerometer input and asks for 2 multisample anti-aliasing samples on the GL
		// surface.
		config.useAccelerometer = true;
		config.numSamples = 2;

		// The shared flag is raised before the activity creates the GL view.
		MSConstants.gdxScreenActive = true;

		app = new LightingExperiment();

		View gameView = activity.initializeForView(app, config);
		activity.onPrepareGdxScreen();
		
		LinearLayout canvasContainerLayout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		canvasContainerLayout.addView(gameView);
	}
}
