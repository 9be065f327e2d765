/*
 * Hosts a libGDX QuizScreen inside a disposable relative layout. The constructor inflates a
 * layout, builds a Gdx configuration from this view and that layout, and raises the global
 * gdx-screen flag. It then lets the activity prepare and creates the Gdx view before adding it to
 * a linear container.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l11.t01.sc06;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.dallerex.screen.QuizScreen;
import app.quiz.assessment.DisposableRelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout
{
	public ScreenBrowseActivity activity = null;

	public LayoutInflater mInflater;

	public RelativeLayout rootContainer;

	public CustomView(ScreenBrowseActivity activity)
	{
		super(activity.getApplicationContext());

		this.activity = activity;

		mInflater = (LayoutInflater) this.activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);

		AndroidApplicationConfiguration config = ViewHelper
				.createGdxConfiguration(this, rootContainer);
		// Asks for two samples per pixel, which gives anti-aliasing on the Gdx surface.
		config.numSamples = 2;
		MSConstants.gdxScreenActive = true;

		// Runs before initializeForView, so the activity's preparation is in place when the Gdx
		// view is created.
		activity.onPrepareGdxScreen();

		View view = activity.initializeForView(new QuizScreen(), config);

		// The lookup runs on this view, not on rootContainer. If the id is not reachable from
		// here, the result is null and addView throws.
		LinearLayout container = (LinearLayout) this
				.findViewById(R.id.rollingvsslidingactivity);
		container.addView(view);
	}

}
