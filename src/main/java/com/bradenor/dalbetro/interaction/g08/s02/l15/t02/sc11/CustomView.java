/*
 * Builds the Android view that hosts the libGDX ElectroscopeTest animation. It inflates a layout,
 * turns on accelerometer input and two-sample anti-aliasing, lets the activity turn the app into a
 * render view, and adds that view to the layout's container, all within the constructor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc11;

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
	public ScreenBrowseActivity activity = null;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public ElectroscopeTest app;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
		AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this, rootContainer);
		config.useAccelerometer = true;
		// numSamples sets how many multisampling samples the GL surface asks for, which smooths
		// the edges of scaled sprites.
		config.numSamples = 2;
		MSConstants.va = true;
		app = new ElectroscopeTest();
		View gameView = activity.initializeForView(app, config);
		activity.onPrepareGdxScreen();
		// This is searched from this view, so rootContainer must already sit beneath it; otherwise
		// ll is null and addView throws.
		LinearLayout ll = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
		ll.addView(gameView);
	}
}
