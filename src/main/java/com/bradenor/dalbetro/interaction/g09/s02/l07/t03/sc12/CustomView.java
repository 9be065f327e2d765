/*
 * Embeds the BodySegmentationT3c libGDX application in an Android view. It inflates the
 * libgdx_activity layout and builds a configuration requesting 2 samples, which sets the
 * MSConstants.va flag. It calls the activity's onPrepareGdxScreen, then initializeForView, and
 * adds the returned view to the rollingvsslidingactivity LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc12;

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

public class CustomView extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public CustomView(ScreenBrowseActivity activity) {
		// The application context, not the activity, is the Context for this layout and its
		// inflater.
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
		
		// The final lookup searches this view's own descendants, so it only finds
		// rollingvsslidingactivity once the inflated rootContainer hangs beneath this view.
		AndroidApplicationConfiguration androidApplicationConfiguration = ViewHelper.createGdxConfiguration(this, rootContainer);
		// Requests 2 samples for multisample anti-aliasing, set before the configuration goes to
		// initializeForView.
		androidApplicationConfiguration.numSamples = 2;
		MSConstants.va = true;
		
		// The activity is prepared before the application object exists and before
		// initializeForView runs.
		activity.onPrepareGdxScreen();
		app = new BodySegmentationT3c();
		View view = activity.initializeForView(app, androidApplicationConfiguration);
		((LinearLayout)findViewById(R.id.rollingvsslidingactivity)).addView(view);
	}
	public DisplayMetrics metrics =null;
	public RelativeLayout rootContainer;
	public ScreenBrowseActivity activity=null;
	public MediaPlayer mp = null;
	/**
	 * The same instance is handed to initializeForView as the libGDX application.
	 */
	public BodySegmentationT3c app;

}
