/*
 * Builds an Android view that hosts the libGDX WaterPressure game inside an inflated layout. The
 * constructor inflates the layout, derives a GDX configuration from it, and has the activity turn
 * the game into a view, which is then placed in the LinearLayout found by id.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc10;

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
	public RelativeLayout rootContainer;
	public ScreenBrowseActivity activity = null;
	public AndroidApplicationConfiguration cfg = null;
	public WaterPressure app;
	public MediaPlayer mp = null;
	
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		
		this.activity = activity;
		mInflater = (LayoutInflater)  activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity,
				null);
		cfg = ViewHelper.createGdxConfiguration(this,rootContainer);
		// Accelerometer input and two multisample antialiasing samples are set before cfg is
		// handed to initializeForView, which reads them.
		cfg.useAccelerometer = true;
		cfg.numSamples = 2;
		MSConstants.va = true;
		
		app = new WaterPressure();
		View gameView = activity.initializeForView(app,cfg);
		
		activity.onPrepareGdxScreen();
		LinearLayout layout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		// The game view is attached only after the activity has prepared the GDX screen.
		layout.addView(gameView);
	}
}
