/*
 * Builds the Android view that hosts the EarthquakeGraph libGDX scene. It inflates a layout,
 * prepares a libGDX configuration, and asks the activity to create the game view. That view then
 * goes inside a LinearLayout of the layout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc12;

import android.content.Context;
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

	public ScreenBrowseActivity activity=null;
	public EarthquakeGraph app;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater = null;
	public CustomView(ScreenBrowseActivity context){
		super(context.getApplicationContext());
		this.activity = context;
		// The inflater comes from the application context, and the layout is inflated with no
		// parent, so it takes no layout parameters from a parent at this point.
		mInflater=(LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
		/*###########################################################################
			//	PLEASE PUT YOUR LIBGDX CONFIGURATION HERE,
			// BASED ON YOUR REQUIREMENT. 
		 ###########################################################################*/
		AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this, rootContainer);
			config.useAccelerometer = true;
			// The accelerometer is turned on and multisample antialiasing uses 2 samples; both
			// must be set before the config is passed to initializeForView below.
			config.numSamples = 2;
		/*###########################################################################
			//	STARTING LIBGDX SCREEN 	
		  ###########################################################################*/
		MSConstants.gdxScreenActive = true;
		app = new EarthquakeGraph();
		// initializeForView turns the app and config into an Android View that drives
		// EarthquakeGraph's lifecycle. onPrepareGdxScreen runs only after that view exists.
		View gameView = context.initializeForView(app, config);
		context.onPrepareGdxScreen();
		/*###########################################################################
			//	MENTION HERE THE CONTAINER TO WHICH LIBGDX VIEW SHOULD BELONG
		 ###########################################################################*/
		((LinearLayout)findViewById(R.id.rollingvsslidingactivity)).addView(gameView);
	}

}
