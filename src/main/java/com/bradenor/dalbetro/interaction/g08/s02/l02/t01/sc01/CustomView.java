/*
 * Builds an Android layout that hosts a libGDX scene. It inflates a layout resource, gets a libGDX
 * configuration from ViewHelper for this view and that layout, and asks the activity to turn a new
 * Screen1 listener into a rendering view. That view is then added to a LinearLayout found under
 * this view. The activity is prepared and the global gdxViewActive flag is set before
 * initializeForView runs, and a memory cleanup request comes last.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc01;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {

	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public Screen1 app;
	public DisplayMetrics metrics = null;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;

	public CustomView(ScreenBrowseActivity activity) {
		// The view's context is the application context, while the activity itself is kept in a
		// field for the libGDX calls below.
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);
		final AndroidApplicationConfiguration config = ViewHelper
				.createGdxConfiguration(this, rootContainer);
		// Requests 2 samples per pixel for multisample anti-aliasing.
		config.numSamples = 2;
		activity.onPrepareGdxScreen();

		Gdx.app.log("devuser", "custom view");
		MSConstants.gdxViewActive = true;
		app = new Screen1();
		View gameView = activity.initializeForView(app, config);
		// findViewById searches only this view's own hierarchy, so the lookup succeeds only once
		// the inflated layout is part of it; otherwise llLayout is null and addView throws.
		LinearLayout llLayout = (LinearLayout) this
				.findViewById(R.id.rollingvsslidingactivity);
		llLayout.addView(gameView);
		ResourceUtil.forceGcAndNotify();

	}

}
