/*
 * Builds the Android view that hosts the libGDX motion scene. It inflates the container layout,
 * makes a libGDX configuration with two-sample anti-aliasing and lets the activity prepare its
 * libGDX screen. It then creates UnderstandingMotion and embeds the view the activity returns into
 * a LinearLayout found by id.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc02;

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
	public RelativeLayout rootContainer;
	public DisplayMetrics metrics = null;
	public UnderstandingMotion app;
	
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater =(LayoutInflater) this.activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		cfg.numSamples = 2;
		activity.onPrepareGdxScreen();
		MSConstants.va = true;
		app = new UnderstandingMotion();
		View gameView = activity.initializeForView(app, cfg);
		// findViewById searches only this layout's own hierarchy, so the container with this id
		// must already be beneath this view when this line runs.
		LinearLayout tvContainer = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		tvContainer.addView(gameView);
	}
}
