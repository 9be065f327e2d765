/*
 * Embeds a libGDX scene in an Android view: the constructor inflates a layout, builds a
 * configuration with ViewHelper, calls onPrepareGdxScreen on the activity, starts a LifeLine
 * listener through the activity, and places the resulting render view in a LinearLayout found by
 * id.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l17.t02.sc05;

import android.content.Context;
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
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public ScreenBrowseActivity activity = null;
	public LifeLine app;
	public DisplayMetrics metrics = null;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(
				this, rootContainer);
		// Asks for two multisample anti-aliasing samples on the render surface.
		cfg.numSamples = 2;
		MSConstants.gdxScreenActive = true;

		activity.onPrepareGdxScreen();
		app = new LifeLine();

		// The activity turns the listener and config into the view that renders it, so config
		// changes must come before this call.
		View gameView = activity.initializeForView(app, cfg);
		LinearLayout shimmerLayout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		shimmerLayout.addView(gameView);
	}
}
