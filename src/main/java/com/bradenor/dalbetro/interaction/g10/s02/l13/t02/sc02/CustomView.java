/*
 * Builds an Android view that embeds the libGDX scene MagneticFieldInSCExperi into a screen of
 * ScreenBrowseActivity. The constructor inflates libgdx_activity and hands it to ViewHelper to get
 * a Gdx configuration with two multisample samples. It then prepares the activity, sets the global
 * gdxScreenActive flag, and has the activity wrap the scene as a View. That View is added to the
 * LinearLayout looked up inside this view.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc02;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import common.lib.app.module.view.BaseScreenView;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends BaseScreenView {
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public MagneticFieldInSCExperi app;

	public CustomView(ScreenBrowseActivity _activity) {
		super(_activity.getApplicationContext());
		activity = _activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity,
				null);

		AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this,
				rootContainer);
		config.numSamples = 2;
		// Preparing the activity and setting the flag happen before initializeForView, so both
		// hold when the scene is created.
		activity.onPrepareGdxScreen();
		MSConstants.gdxScreenActive = true;
		app = new MagneticFieldInSCExperi();
		View gameView = activity.initializeForView(app, config);
		// The lookup covers only this view's hierarchy; a missing id yields null and makes addView
		// throw.
		LinearLayout layout = (LinearLayout) this
				.findViewById(R.id.rollingvsslidingactivity);
		layout.addView(gameView);
	}

}
