/*
 * Embeds a libGDX scene, ElectromagneticInduction, in this layout. It builds the libGDX
 * configuration from this view and the inflated container, then lets the activity prepare. It sets
 * the global gdx-screen flag and adds the view returned by initializeForView to a LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc01;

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
	public LayoutInflater mInflater;
	public MediaPlayer mp = null;
	public ElectromagneticInduction app;
	public RelativeLayout rootContainer;
	public DisplayMetrics metrics = null;
	
	
	

	public CustomView(ScreenBrowseActivity activity) {
		// The parent is built from the application context, not from the activity itself.
		super(activity.getApplicationContext());
		
		// Grab the activity
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		
		
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this, rootContainer);
		// Asks libGDX for 2x multisample anti-aliasing.
		config.numSamples = 2;
		activity.onPrepareGdxScreen();
		MSConstants.gdxScreenActive=true;
		app = new ElectromagneticInduction();
		
		
		// The lookup that follows runs on this view's own hierarchy, so the LinearLayout with that
		// id must already be attached to it.
		View gameView = activity.initializeForView(app, config);
		
        ((LinearLayout) findViewById(R.id.rollingvsslidingactivity)).addView(gameView);
		
	}


  
	 

}
