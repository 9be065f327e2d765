/*
 * Embeds a libGDX scene in an Android screen. It inflates a layout, gets a libGDX configuration
 * from ViewHelper and lets the activity prepare. It then creates a myZoom application and adds the
 * View the activity returns for it into a LinearLayout from that layout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc10;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout  {
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp =null;
	public myZoom app;
	public DisplayMetrics metrics = null;

	public CustomView(final ScreenBrowseActivity activity) {
		// The base layout is built on the application context rather than on the activity itself.
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		// Requests two samples for multisample anti-aliasing on the GL surface.
		cfg.numSamples = 2;
		
				activity.onPrepareGdxScreen();
				Gdx.app.log("jdoe", "custom view");
				//libgdx code here
				MSConstants.va=true;
				app =new myZoom();
				// The activity builds the rendering View for app from cfg, so cfg must be fully
				// set before this call.
				View view=activity.initializeForView(app, cfg);
				LinearLayout linear=(LinearLayout)findViewById(R.id.rollingvsslidingactivity);
				linear.addView(view);
	
	}

}
