/*
 * Hosts a libGDX application inside an Android view. It inflates a layout and builds a
 * configuration from it, then lets the activity prepare and sets a flag. Next it creates the
 * SecondLawOfMotionAccele app, has the activity turn it into a View, and places that View inside a
 * LinearLayout found in this view. The activity must be fully usable here, because both
 * onPrepareGdxScreen and initializeForView are called on it during construction.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc05;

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

	public SecondLawOfMotionAccele app;
	public ScreenBrowseActivity activity=null;
	public MediaPlayer mp=null;
    public DisplayMetrics metrics = null;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;

	public CustomView(final ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity=activity;

		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);



        // The configuration is derived from this view and the freshly inflated container before
        // any of its fields are adjusted.
        AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);


		// Requests two samples per pixel for multisample anti-aliasing, which smooths edges in the
		// rendered scene.
		cfg.numSamples = 2;
		
		// This preparation call and the flag below happen before the app object exists and before
		// initializeForView receives the configuration.
		activity.onPrepareGdxScreen();
		MSConstants.va=true;
		
		
		app = new SecondLawOfMotionAccele();
		// initializeForView starts the app with cfg and returns the View that renders it; that
		// View is the only game output added to the layout.
		View gameView = activity.initializeForView(app, cfg);
		
		LinearLayout container = (LinearLayout)this.findViewById(R.id.rollingvsslidingactivity);
		
		container.addView(gameView);

	}

	

}
