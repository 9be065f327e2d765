/*
 * Wraps a libGDX scene in an Android layout. The constructor inflates the host layout, builds the
 * libGDX configuration, starts a PreventingInfection instance through the activity, and inserts
 * the resulting render view into a LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t03.sc03;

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
	public RelativeLayout rootContainer;
	public PreventingInfection app;
	
	public MediaPlayer mp = null;
	
	public DisplayMetrics metrics = null;
	
	
	public CustomView(ScreenBrowseActivity act) {
		super(act.getApplicationContext());
		
		this.activity = act;
		
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
		
		AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this, rootContainer);
		
		// Two samples per pixel give multisample anti-aliasing of the rendered scene.
		config.numSamples = 2;
		
		MSConstants.va = true;
		
		// Runs before the app is created and initializeForView is called, so the activity is
		// prepared before the libGDX view exists.
		activity.onPrepareGdxScreen();
		
		app = new PreventingInfection();
		// The returned view goes into the LinearLayout with that id, which is looked up among this
		// view's descendants.
		View v = activity.initializeForView(app, config);
		
		((LinearLayout) findViewById(R.id.rollingvsslidingactivity)).addView(v);
	}
	
}
