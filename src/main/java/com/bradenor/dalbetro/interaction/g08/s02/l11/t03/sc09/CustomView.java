/*
 * Builds a view that hosts a libGDX scene inside an Android layout: it inflates the XML layout,
 * derives a libGDX configuration from it, prepares the activity, creates the WaterPressure app,
 * and adds the view the activity produces for that app into a LinearLayout. The activity's
 * preparation is called before the app view is initialized.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc09;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {
	public ScreenBrowseActivity activity=null;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public WaterPressure app;
	public MediaPlayer mp=null;
	public DisplayMetrics metrics = null;
	
 
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		
	
		// Inflating the view from the xml file
		mInflater = (LayoutInflater) activity
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);
		

		// Creating the Application Configuration
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(
				this, rootContainer);
		// Requests two samples per pixel, which gives multisample antialiasing on the GL surface.
		cfg.numSamples = 2;

		// Preparing the ScreenBrowseActivity for the Gdx screen
		activity.onPrepareGdxScreen();
		Gdx.app.log("jsmith","custom view");
		MSConstants.va=true;
		app = new WaterPressure();

		// The activity turns the app and configuration into an Android View that renders the
		// scene.
		View youtube = activity.initializeForView(app, cfg);
		// Adding the Gdx view inside the linear layout
		LinearLayout _youtube = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
		// The found LinearLayout is the container that receives the rendered scene view.
		_youtube.addView(youtube);
	}
}
