/*
 * Hosts a libGDX CircuitScreen inside an Android layout. The constructor inflates a root layout
 * and builds a libGDX configuration from it through ViewHelper. It then marks the app as showing a
 * libGDX screen, lets the activity prepare, creates the game view and adds it to a linear
 * container found under this view.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t01.sc04;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.circuit.CircuitScreen;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {

	public ScreenBrowseActivity activity = null;

	public RelativeLayout rootContainer;

	public LayoutInflater mInflater;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
		
		AndroidApplicationConfiguration configuration = ViewHelper.createGdxConfiguration(this, rootContainer);
		// Requests two samples per pixel, which libGDX uses for multisample anti-aliasing of the
		// game surface.
		configuration.numSamples = 2;
		
		MSConstants.isGdxScreen = true;
		
		// The flag and this preparation call come before initializeForView, so both are in place
		// when the game view is created.
		activity.onPrepareGdxScreen();
		View gameView = activity.initializeForView(new CircuitScreen(), configuration);
		
		// findViewById searches this view's descendants, so the container must be reachable here
		// or addView fails on null.
		LinearLayout container = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
		container.addView(gameView);

	}

}
