/*
 * Builds a view that hosts the Lighting libGDX app inside an inflated layout. The constructor
 * inflates the layout and gets a libGDX configuration from ViewHelper for this view and that
 * container. It turns on the accelerometer, sets two multisample samples and flags a libGDX screen
 * as active in MSConstants. It then asks the activity for the view that renders the app and adds
 * that view to the LinearLayout with id rollingvsslidingactivity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc25;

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

	public RelativeLayout rootContainer=null;
	public LayoutInflater mInflater=null;

	public ScreenBrowseActivity activity = null;
	public Lighting app;
	public CustomView(ScreenBrowseActivity context) {
		super(context.getApplicationContext());
		this.activity=context;

		mInflater=(LayoutInflater)(activity.getApplicationContext()).getSystemService(context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent. The container goes to ViewHelper and is where findViewById
		// finds the LinearLayout host.
		rootContainer=(RelativeLayout)mInflater.inflate(R.layout.rollingvssliding_activity, null);

		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		cfg.useAccelerometer=true;
		cfg.numSamples=2;

		MSConstants.gdxScreenActive = true;
		app= new Lighting();
		// initializeForView reads cfg during this call, so the accelerometer and sample settings
		// above must already be in place.
		View v=activity.initializeForView(app, cfg);
		activity.onPrepareGdxScreen();
		((LinearLayout)findViewById(R.id.rollingvsslidingactivity)).addView(v);
	}


}
