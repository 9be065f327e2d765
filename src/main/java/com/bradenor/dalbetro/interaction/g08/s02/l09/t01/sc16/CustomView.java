/*
 * Hosts a libgdx game inside an Android view. It inflates a layout and builds a libgdx
 * configuration. The activity then creates the render view for a new ReproTopic1Game, and that
 * view is added to a LinearLayout in the layout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc16;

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

public class CustomView extends DisposableRelativeLayout{
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public LayoutInflater mInflater;
	
	public DisplayMetrics metrics = null;
	public ReproTopic1Game app;
	public RelativeLayout rootContainer;
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) this.activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer =  (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);

		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		// Set before initializeForView, which reads cfg: two samples per pixel for antialiasing,
		// and accelerometer input enabled.
		cfg.numSamples = 2;
		cfg.useAccelerometer = true;
		MSConstants.va = true;
		app = new ReproTopic1Game();
		View gameView =this.activity.initializeForView(app, cfg);
		this.activity.onPrepareGdxScreen();
		// findViewById searches this view's children, so the LinearLayout must already be attached
		// under this view. A null result would make addView throw.
		LinearLayout layout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
        layout.addView(gameView);

	}
}
