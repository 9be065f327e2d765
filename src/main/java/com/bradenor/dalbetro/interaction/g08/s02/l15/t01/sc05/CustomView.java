/*
 * Hosts the plate-movement scene inside an Android view: the constructor inflates a layout, builds
 * a libGDX configuration with 2x multisampling, creates a TactonicMovements5 application and puts
 * the view returned by the activity into a LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05;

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
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public TactonicMovements5 app;
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;

		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);

		AndroidApplicationConfiguration config = ViewHelper
				.createGdxConfiguration(this, rootContainer);
		// Two samples per pixel smooth the edges of the drawn shapes and sprites.
		config.numSamples = 2;
		MSConstants.va = true;
		activity.onPrepareGdxScreen();
		app = new TactonicMovements5();

		View gameView = activity.initializeForView(app, config);
		// The lookup runs on this view, not on rootContainer, so the container must already be in
		// this view's hierarchy by now; otherwise the cast value is null and addView throws.
		LinearLayout gameContainer = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		gameContainer.addView(gameView);

	}
}
