/*
 * Hosts the FirstLawOfMotionExpla libGDX scene inside an Android view. It inflates the libgdx
 * layout, builds a libGDX configuration for it through ViewHelper, and has the activity prepare
 * for and initialize the application. It then places the resulting render view inside the layout's
 * LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t02.sc04;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {
	public ScreenBrowseActivity activity;
	public LayoutInflater mInflater;
	public MediaPlayer mp;
	public DisplayMetrics metrics;
	public RelativeLayout rootContainer;
	public FirstLawOfMotionExpla app;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = null;
		this.mp = null;
		this.metrics = null;
		this.activity = activity;

		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration configuration = ViewHelper
				.createGdxConfiguration(this, rootContainer);

		// Requests two-sample multisample antialiasing for the GL surface.
		configuration.numSamples = 2;
		// Called before initializeForView so the activity is ready when the libGDX view is
		// created.
		activity.onPrepareGdxScreen();
		MSConstants.va = true;
		app = new FirstLawOfMotionExpla();
		// The returned view is the libGDX render surface, which must be added to a layout to
		// appear.
		View gameView = activity.initializeForView(app, configuration);
		LinearLayout game = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		game.addView(gameView);
	}
}
