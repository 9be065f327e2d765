/*
 * Hosts a libGDX game inside an Android screen view. It inflates a layout and builds a backend
 * configuration from this view and the inflated container, then sets a global flag saying a libGDX
 * screen is active. It then lets the activity create MyGdxGame's rendering view and adds that view
 * to a linear container found by id.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc02;

import android.app.Activity;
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

@SuppressWarnings("deprecation")
public class CustomView extends DisposableRelativeLayout{

	// Screen references
	public LayoutInflater mInflater = null;
	public RelativeLayout rootContainer = null;
	public MyGdxGame app = null;
	
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	
	@SuppressWarnings("static-access")
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
		AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this, rootContainer);
		// Asks for two samples per pixel for anti-aliasing and turns on accelerometer input for
		// the game.
		config.numSamples = 2;
		config.useAccelerometer = true;
		MSConstants.gdxScreenActive = true;
		
		app = new MyGdxGame();
		View gameView = activity.initializeForView(app, config);
		// Runs only after initializeForView has produced the game view and before that view is
		// attached to the layout.
		activity.onPrepareGdxScreen();
		((LinearLayout) findViewById(R.id.rollingvsslidingactivity)).addView(gameView);
	}
}
