/*
 * Hosts a libGDX app inside an Android layout. It inflates libgdx_activity, builds a configuration
 * with two multisample samples, and lets the activity prepare. It then raises the shared
 * isGdxScreen flag and has the activity create the render view for a new ElectricPower app. That
 * view goes into the rollingvsslidingactivity container.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc10;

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

public class CustomView extends DisposableRelativeLayout {
	public ElectricPower app;
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());

		this.activity = activity;

		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration configuration = ViewHelper.createGdxConfiguration(this, rootContainer);
		configuration.numSamples = 2;

		// Runs before the app and its render view exist, so keep it ahead of initializeForView.
		activity.onPrepareGdxScreen();

		// Static flag shared across the program, raised before the render view is created.
		MSConstants.isGdxScreen = true;

		app = new ElectricPower();
		View gameView = activity.initializeForView(app, configuration);

		// Searched in this layout's own hierarchy, so the inflated container must already be
		// attached; a null result would make addView fail.
		LinearLayout editView = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		editView.addView(gameView);

	}
}
