/*
 * Android view that hosts the libGDX ConservationOfMomentum application. The constructor inflates
 * the libgdx_activity layout without a parent and builds the libGDX configuration from it and this
 * view. It asks for 2 multisample anti-aliasing samples, sets MSConstants.gdxLoaded and calls the
 * activity's onPrepareGdxScreen. It then adds the view returned by initializeForView to the
 * LinearLayout with id rollingvsslidingactivity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc09;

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
	public ConservationOfMomentum app;
	
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration configuration = ViewHelper
				.createGdxConfiguration(this, rootContainer);
		configuration.numSamples = 2;
		MSConstants.gdxLoaded = true;
		activity.onPrepareGdxScreen();
		app = new ConservationOfMomentum();
		// The findViewById on the next line searches this view's own hierarchy. If that
		// LinearLayout is not in it by then, the lookup returns null and the addView call throws a
		// NullPointerException.
		View gameView = activity.initializeForView(app, configuration);
		((LinearLayout) findViewById(R.id.rollingvsslidingactivity))
				.addView(gameView);
	}

}
