/*
 * Hosts a libGDX app inside an Android view: it inflates a layout, builds a libGDX configuration,
 * has the activity turn a MagneticFieldInSCExpla instance into a view, and adds that view to a
 * placeholder LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc03;

import android.app.Activity;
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
	public LayoutInflater mInflater;

	public RelativeLayout rootContainer;

	public MagneticFieldInSCExpla app;

	public CustomView(ScreenBrowseActivity activity) {
		// Pass the application context to super
		super(activity.getApplicationContext());
		this.activity = activity;
		// Inflate your layout that contains placeholder to libgdx
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the inflater does not attach it to any view itself.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this, rootContainer);
		// Requests two samples per pixel for multisample anti-aliasing.
		config.numSamples = 2;
		activity.onPrepareGdxScreen();

		MSConstants.va = true;

		app = new MagneticFieldInSCExpla();
		View gameView = activity.initializeForView(app, config);
		// add this gameView to the placeholder from where to show
		LinearLayout rollingvsslidingactivity = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		rollingvsslidingactivity.addView(gameView);
	}
}
