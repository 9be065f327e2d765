/*
 * Embeds the libGDX FrictionGame inside an Android layout. It inflates the layout, builds a GDX
 * configuration with the accelerometer on and 2 samples per pixel, and sets the MSConstants.va
 * flag. It then gets the game's view from the activity and adds it to a LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc03;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends RelativeLayout{

	public LayoutInflater mInflater;
	public FrictionGame app;
	public RelativeLayout rootContainer;
	public ScreenBrowseActivity activity = null;
	public AndroidApplicationConfiguration cfg = null;
	public MediaPlayer mp=null;

	public CustomView(final ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)mInflater.inflate(R.layout.rollingvssliding_activity, null);
		cfg=ViewHelper.createGdxConfiguration(this, rootContainer);
		// Box reads the accelerometer in its update method, so this must stay enabled.
		cfg.useAccelerometer = true;
		cfg.numSamples = 2;//anti aliasing
		MSConstants.va=true;
		app = new FrictionGame();
		View v = activity.initializeForView(app, cfg);
		activity.onPrepareGdxScreen();
		// This lookup searches this view's own children, so it relies on the inflated layout
		// already being attached to this view when it runs.
		LinearLayout rFri=(LinearLayout)findViewById(R.id.rollingvsslidingactivity);
		rFri.addView(v);
	}
}
