/*
 * Hosts a libGDX PuzzleGame inside this layout. The constructor inflates a layout, builds a libGDX
 * configuration from it, has the activity prepare and then create the game view, and adds that
 * view to a LinearLayout found within this view.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l12.t02.sc06;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.reproduction.PuzzleGame;
import app.quiz.assessment.DisposableRelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {
	public ScreenBrowseActivity activity = null;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;

	public CustomView(ScreenBrowseActivity context) {
		super(context.getApplicationContext());
		this.activity = context;

		mInflater = (LayoutInflater) context.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);

		AndroidApplicationConfiguration config = ViewHelper
				.createGdxConfiguration(this, rootContainer);
		// Sets 2 multisample samples on the configuration; this must happen before
		// initializeForView, which consumes the config.
		config.numSamples = 2;
		MSConstants.va = true;
		context.onPrepareGdxScreen();
		View view = context.initializeForView(new PuzzleGame(), config);
		// The id is looked up from this view; if it is not found, addView throws a
		// NullPointerException.
		LinearLayout layout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		layout.addView(view);

	}
}
