/*
 * Hosts a libGDX application, DefectsOfVision, inside an Android layout. The constructor inflates
 * the libgdx_activity layout and gets a libGDX configuration from ViewHelper for this view and
 * that layout. It then asks for two-sample anti-aliasing and lets the activity prepare for a
 * libGDX screen. Next it sets the shared MSConstants.gdxScreenActive flag. Last, it has the
 * activity build the libGDX view and appends that view to the LinearLayout with id
 * rollingvsslidingactivity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l11.t02.sc02;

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

public class CustomView extends DisposableRelativeLayout
{

	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;

	/**
	 * The libGDX application passed to the activity, kept in a public field after construction.
	 */
	public DefectsOfVision app;

	public CustomView (final ScreenBrowseActivity _activity)
	{
		super(_activity.getApplicationContext());

		activity = _activity;

		// Inflating Context to RelativeLayout
		final String LAYOUT_INFLATER_SERVICE = "layout_inflater";
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);

		// The layout is inflated with no parent, so this call does not attach it to this view.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
		
		/* initializing libgdx */
		final AndroidApplicationConfiguration configuration = ViewHelper.createGdxConfiguration(this, rootContainer);
		// Set before initializeForView, because libGDX reads the configuration when it builds the
		// surface.
		configuration.numSamples = 2;

		activity.onPrepareGdxScreen();
		
		MSConstants.gdxScreenActive = true;
		app = new DefectsOfVision();
		View v= activity.initializeForView(app, configuration);
		((LinearLayout)findViewById(R.id.rollingvsslidingactivity)).addView(v);
	}	
}
