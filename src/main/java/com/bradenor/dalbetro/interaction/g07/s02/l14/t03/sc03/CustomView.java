/*
 * Hosts the HeaderApp libGDX scene inside an Android layout. The constructor inflates
 * libgdx_activity, takes a configuration from ViewHelper, raises a shared static flag and runs the
 * activity's preparation hook. It then asks the activity for the rendering view and appends that
 * view to a LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t03.sc03;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.circuit.game.screen.HeaderApp;
import app.quiz.assessment.DisposableRelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public ScreenBrowseActivity activity = null;
	public LayoutInflater mInflater;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;

		mInflater = (LayoutInflater) activity.getApplicationContext()
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
			R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this,
			rootContainer);
		// Asks libGDX for two samples per pixel, which gives antialiased edges.
		cfg.numSamples = 2;
		MSConstants.gdxScreenActive = true;
		activity.onPrepareGdxScreen();
		
		View gameview = activity.initializeForView(new HeaderApp(), cfg);
		
		// The search starts at this view, so the inflated layout must be in its tree by this
		// point, or addView fails on null.
		LinearLayout gameLayout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);		
		gameLayout.addView(gameview);
	}
}
