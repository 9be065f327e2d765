/*
 * Embeds the ThiredLawOfMotionConclusion libGDX application in an Android view. All the work
 * happens in the constructor. It inflates a layout, has ViewHelper build a graphics configuration
 * from it, lets the activity prepare and create the libGDX view, then adds that view to a
 * LinearLayout inside this view.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t04.sc03;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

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
	public ThiredLawOfMotionConclusion app;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());

		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);

		AndroidApplicationConfiguration cfg = ViewHelper
				.createGdxConfiguration(this, rootContainer);

		// Asks for two samples per pixel, which gives multisample anti-aliasing of the rendered
		// scene.
		cfg.numSamples = 2;

		MSConstants.va = true;

		activity.onPrepareGdxScreen();

		app = new ThiredLawOfMotionConclusion();
		View gdxView = activity.initializeForView(app, cfg);

		// The lookup searches this view's own children, so the inflated layout must already be
		// attached to this view at this point.
		LinearLayout layout = (LinearLayout) this
				.findViewById(R.id.rollingvsslidingactivity);

		layout.addView(gdxView);

	}

}
