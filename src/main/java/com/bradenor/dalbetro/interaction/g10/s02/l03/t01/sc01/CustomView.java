/*
 * Builds the Android view that hosts the libGDX lesson. It inflates a layout and gets a
 * configuration from ViewHelper. It then prepares the activity, starts a PhysicalProperties
 * application through initializeForView, and places the returned GL view in a LinearLayout of this
 * view. All of this runs in the constructor, so creating the view starts the application.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l03.t01.sc01;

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
	public RelativeLayout rootContainer;
	public PhysicalProperties app;
	public LayoutInflater mInflater;
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	
	public CustomView(final ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration config = ViewHelper
				.createGdxConfiguration(this, rootContainer);
		// Asks for two samples per pixel, so shape and sprite edges are multisampled.
		config.numSamples = 2;
		activity.onPrepareGdxScreen();
		MSConstants.va=true;
		app = new PhysicalProperties();
		// The returned view renders app with the configuration above, and it is this view that
		// goes into the layout below.
		View view = activity.initializeForView(app, config);
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		layout.addView(view);
	}
}
