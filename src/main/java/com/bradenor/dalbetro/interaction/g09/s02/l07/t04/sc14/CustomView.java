/*
 * Hosts the BodySegmentation libGDX application inside an Android view. The constructor inflates a
 * layout and builds a libGDX configuration from it. It then tells the activity and the shared
 * MSConstants flag that a libGDX screen is active. Last, it creates the application and adds the
 * view the activity returns for it to a LinearLayout found by id.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc14;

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

	public RelativeLayout rootContainer;
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;

	public BodySegmentation app;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
		
		AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this,rootContainer);
		// Requests two samples per pixel for multisample antialiasing.
		config.numSamples = 2;
		// Both notifications happen before initializeForView, so the activity is ready when the
		// libGDX view is created.
		activity.onPrepareGdxScreen();
		MSConstants.isGdxScreenActive = true;
		app = new BodySegmentation();
		View gdxView = activity.initializeForView(app, config);
		((LinearLayout) findViewById(R.id.rollingvsslidingactivity))
				.addView(gdxView);

	}
}
