/*
 * Builds an Android view that hosts a libGDX game: it inflates a layout, gets a libGDX
 * configuration from a helper, enables the accelerometer and two-sample antialiasing, and raises a
 * shared flag. It then starts a Screen4 game through the activity and adds the game's view to the
 * LinearLayout found by id.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc04;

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

	public AndroidApplicationConfiguration cfg = null;
	public Screen4 app;

	public CustomView(final ScreenBrowseActivity activity) {
		// The parent view is built on the application context, not on the activity itself.
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);

		// The helper builds the base configuration from this view and the inflated container; the
		// two lines after it then override single settings.
		cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		cfg.useAccelerometer = true;
		// Asks for 2 samples per pixel of multisample antialiasing.
		cfg.numSamples = 2;
		MSConstants.gdxViewActive = true;
		app = new Screen4();
		// The activity creates the view that runs Screen4 with this configuration, so cfg must be
		// fully set before this call.
		View gdxView = activity.initializeForView(app, cfg);
		LinearLayout content = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		content.addView(gdxView);
	}

}
