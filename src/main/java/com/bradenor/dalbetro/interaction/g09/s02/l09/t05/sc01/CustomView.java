/*
 * Builds the Android view that hosts the LawsOfMotion libGDX screen. It inflates a layout,
 * prepares a libGDX configuration from it with two samples per pixel, notifies the activity,
 * creates the app, and adds the view returned by the activity into this layout's container.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t05.sc01;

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

	public LawsOfMotion app;
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public DisplayMetrics metrics = null;

	public CustomView(ScreenBrowseActivity screenBrowseActivity) {
		super(screenBrowseActivity.getApplicationContext());
		activity = screenBrowseActivity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with a null parent, so this call does not attach it to any view group.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);

		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(
				this, rootContainer);
		cfg.numSamples = 2;
		// Called before the app is created and passed to initializeForView.
		activity.onPrepareGdxScreen();
		MSConstants.va = true;
		app = new LawsOfMotion();

		View gameView = activity.initializeForView(app, cfg);

		// Searches this view and its children, so the container is found only if the inflated
		// layout sits under this view; if the lookup returns null, addView throws.
		LinearLayout ll = (LinearLayout) this
				.findViewById(R.id.rollingvsslidingactivity);
		ll.addView(gameView);
	}

}
