/*
 * Android layout that hosts a libGDX scene. Its constructor inflates a layout, builds the libGDX
 * configuration, creates the FormationOfCovalentBonds application and embeds its view inside a
 * LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t02.sc01;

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
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;

	public FormationOfCovalentBonds app;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;

	public CustomView(ScreenBrowseActivity activityScr) {
		super(activityScr.getApplicationContext());

		activity = activityScr;

		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Do the libgdxview initialisation here
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this,
				rootContainer);
		// Requests two samples per pixel for multisample anti-aliasing of the GL surface.
		cfg.numSamples = 2;

		// The activity is told to prepare before initializeForView creates the GL view, and this
		// order is kept here.
		activity.onPrepareGdxScreen();
		MSConstants.va = true;
		app = new FormationOfCovalentBonds();
		View gameView = activity.initializeForView(app, cfg);
		// The lookup runs on this layout, so the id must already be in its hierarchy by now; if it
		// is not, llmain is null and addView throws.
		LinearLayout llmain = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		llmain.addView(gameView);

	}
}
