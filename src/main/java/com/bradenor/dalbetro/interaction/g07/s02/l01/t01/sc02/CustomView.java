/*
 * Embeds a libGDX NutrientsGame in an Android layout. The constructor inflates a container and
 * builds a libGDX configuration from this view and that container. It then lets the activity
 * prepare before the game starts. Finally it adds the rendering view that the activity returns to
 * the child layout with id rollingvsslidingactivity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t01.sc02;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.ui.header.NutrientsGame;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public ScreenBrowseActivity activity = null;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration config = ViewHelper
				.createGdxConfiguration(this, rootContainer);
		// Requests two samples per pixel, which turns on multisample anti-aliasing for the game's
		// drawing surface.
		config.numSamples = 2;
		activity.onPrepareGdxScreen();
		MSConstants.va = true;
		View view = activity.initializeForView(new NutrientsGame(), config);

		// findViewById searches only this view's own hierarchy, so the id must be present there by
		// this point; otherwise it returns null.
		LinearLayout no_of_teethFarmImages = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		no_of_teethFarmImages.addView(view);
	}
}
