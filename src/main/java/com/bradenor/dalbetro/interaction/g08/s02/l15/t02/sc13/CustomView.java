/*
 * Builds the Android view that hosts this screen's libGDX scene. It inflates a layout and gets a
 * libGDX configuration from ViewHelper for this view and that layout. It then turns on the
 * accelerometer and two-sample antialiasing and has the activity create a libGDX view running a
 * NeutralizeCharge app. The activity's onPrepareGdxScreen hook runs after that view exists, and
 * the view is finally added to a LinearLayout found by id.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc13;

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
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public NeutralizeCharge app;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) this.activity.getApplicationContext()
				.getSystemService(this.activity.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the layout gets no parent layout params here and is not
		// attached by this call.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
		AndroidApplicationConfiguration gdxConfiguration = ViewHelper.createGdxConfiguration(this, rootContainer);
		gdxConfiguration.useAccelerometer = true;
		gdxConfiguration.numSamples = 2;
		// Shared flag set before the libGDX app is created, so other code can tell that a libGDX
		// screen is on display.
		MSConstants.gdxScreenActive = true;
		this.app = new NeutralizeCharge();
		// initializeForView creates the app's GL surface; NeutralizeCharge.create runs later, once
		// that surface is ready.
		View view = activity.initializeForView(app, gdxConfiguration);
		activity.onPrepareGdxScreen();
		// The lookup runs on this view's own hierarchy, not on rootContainer, so the id must be
		// reachable from this view.
		LinearLayout glGamelayoutt = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		glGamelayoutt.addView(view);
	}

}
