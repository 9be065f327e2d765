/*
 * Wraps a WasteWaterInteraction libGDX scene in an Android view: the constructor inflates the
 * layout, builds a config via ViewHelper, calls onPrepareGdxScreen, then has the activity create
 * the render view and adds it to a LinearLayout looked up by id.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t01.sc01;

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
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public ScreenBrowseActivity activity = null;
	public WasteWaterInteraction app;
	public DisplayMetrics metrics = null;
	public MediaPlayer mp = null;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this,rootContainer);
		// Requests two multisample anti-aliasing samples for the render surface.
		cfg.numSamples = 2;
		MSConstants.gdxScreenActive = true;

		activity.onPrepareGdxScreen();
		app = new WasteWaterInteraction();

		// The config edits above must precede this call, since the activity builds the render view
		// for the listener from that config.
		View gameView = activity.initializeForView(app, cfg);
		LinearLayout shimmerLayout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		shimmerLayout.addView(gameView);
	}
}
