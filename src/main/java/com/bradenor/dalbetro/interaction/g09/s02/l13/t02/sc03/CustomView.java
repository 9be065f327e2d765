/*
 * Hosts a libGDX application inside an Android view. The constructor inflates a layout and builds
 * a libGDX configuration through ViewHelper. It raises a global GDX-screen flag and lets the
 * activity prepare. It then creates a MeansOfSpread application and places the view returned by
 * the activity into a LinearLayout. All of this happens once, in this order, and the fields keep
 * the activity, inflater, root layout and app for later use.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc03;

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
	public ScreenBrowseActivity activity = null;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public MeansOfSpread app;
	public MediaPlayer mp=null;
	public DisplayMetrics metrics=null;

	public CustomView(ScreenBrowseActivity screenBrowseActivity) {
		super(screenBrowseActivity.getApplicationContext());
		this.activity = screenBrowseActivity;
		
		
		mInflater = (LayoutInflater) screenBrowseActivity
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);
		
		
		AndroidApplicationConfiguration cfg = ViewHelper
				.createGdxConfiguration(this, rootContainer);
		// Two samples per pixel request multisample antialiasing; this has to be set on cfg before
		// initializeForView receives it.
		cfg.numSamples = 2;
		// The global flag is raised before onPrepareGdxScreen and initializeForView run, so both
		// see it set.
		MSConstants.isGdxScreen=true;
		screenBrowseActivity.onPrepareGdxScreen();
	      app = new MeansOfSpread();  
	        View gameView = screenBrowseActivity.initializeForView(app, cfg);
	        LinearLayout container = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
	        container.addView(gameView);
	        
	}

}
