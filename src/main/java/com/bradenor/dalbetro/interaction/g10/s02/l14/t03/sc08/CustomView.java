/*
 * Hosts a libGDX application inside an Android view. The constructor inflates a layout and gets a
 * configuration from ViewHelper, then has the hosting activity build the game view for a
 * NonConventionalSourceOfEnergy app. That view is added to a LinearLayout found by id. The
 * activity, inflater, inflated layout and app stay reachable through public fields.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l14.t03.sc08;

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

	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
		
				
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		// Asks the GL surface for two samples per pixel, which turns on multisample anti-aliasing
		// in libGDX.
		cfg.numSamples = 2;
		// Runs on the activity before initializeForView, so the activity's preparation comes
		// before the game view is created.
		activity.onPrepareGdxScreen();
		
		MSConstants.va =true;
		app = new NonConventionalSourceOfEnergy();
		View gameView = activity.initializeForView(app, cfg);
		
		// This local LinearLayout is looked up on this view and hides the RelativeLayout field of
		// the same name, so the game view goes into the local and not the field.
		LinearLayout rootContainer = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		rootContainer.addView(gameView);
		
		
		
		
	
	}
	
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater; 
	
	public NonConventionalSourceOfEnergy app;

	
	
}
