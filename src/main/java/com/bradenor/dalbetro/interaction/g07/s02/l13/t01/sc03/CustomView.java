/*
 * Builds the Android view that hosts the libGDX scene. It inflates a layout and derives a libGDX
 * configuration from it, then prepares the activity. Finally it turns a new
 * UnderstandingMotionExpla into a view and adds that view to a LinearLayout found by id among this
 * view's children.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc03;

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

	public ScreenBrowseActivity activity			= null;
	public MediaPlayer mp							= null;
	public DisplayMetrics metrics			= null;
	public RelativeLayout rootContainer;
	public UnderstandingMotionExpla app;
	public LayoutInflater mInflater;
	
	@SuppressWarnings("deprecation")
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity					= activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
		
		AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(
				this, rootContainer);
		// Asks for two samples per pixel, so the scene's edges are drawn with multisample
		// anti-aliasing.
		config.numSamples = 2;
		
		MSConstants.va=true;
		activity.onPrepareGdxScreen();
		app = new UnderstandingMotionExpla();
		// initializeForView runs after onPrepareGdxScreen. The LinearLayout that receives the
		// result is looked up in this view's own hierarchy, so a view with that id must already
		// sit inside this view by then.
		View v = activity.initializeForView(app, config);
		((LinearLayout)findViewById(R.id.rollingvsslidingactivity)).addView(v);
	}

}
