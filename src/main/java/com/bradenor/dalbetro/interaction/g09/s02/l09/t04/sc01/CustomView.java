/*
 * Builds a view that hosts a libGDX application. The constructor inflates the libgdx_activity
 * layout, builds a backend configuration through ViewHelper, prepares the activity, and creates
 * the ThiredLawOfMotion app. It then adds that app's rendering view to the LinearLayout with id
 * rollingvsslidingactivity. All setup runs once, in the constructor.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t04.sc01;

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
	public LayoutInflater mInflater;
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	public RelativeLayout rootContainer;
	
	public ThiredLawOfMotion app;

	public CustomView(ScreenBrowseActivity activity) {
		// The superclass gets the application context, and the activity is kept in its own field
		// for the libGDX calls.
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this,
				rootContainer);
		// Asks for two samples per pixel, giving multisample anti-aliasing on the libGDX surface.
		cfg.numSamples = 2;
		MSConstants.va = true;
		activity.onPrepareGdxScreen();
		app =  new ThiredLawOfMotion();
		// Wraps the app and configuration in an Android view after onPrepareGdxScreen has run.
		View view = activity.initializeForView(app, cfg);
		((LinearLayout)findViewById(R.id.rollingvsslidingactivity)).addView(view);
	}
}
