/*
 * Embeds the libGDX resistance simulation in an Android layout. It inflates a layout, builds a
 * libGDX configuration through ViewHelper, lets the activity prepare, creates the
 * FactorsAffectingResistance app, and puts the view from initializeForView into a LinearLayout
 * found by id. The activity's onPrepareGdxScreen runs before initializeForView.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc05;

import android.annotation.SuppressLint;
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

@SuppressLint("ViewConstructor")
public class CustomView extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public ScreenBrowseActivity activity = null;
	public RelativeLayout rootContainer;
	public DisplayMetrics metrics = null;
	public MediaPlayer mp = null;
	public FactorsAffectingResistance app;

	public CustomView(final ScreenBrowseActivity ac) {
		super(ac.getApplicationContext());
		this.activity = ac;
		mInflater = (LayoutInflater) this.activity
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(CustomView.this,
				rootContainer);
		// Asks for two samples per pixel (multisample antialiasing) on the GL surface.
		cfg.numSamples = 2;

		this.activity.onPrepareGdxScreen();
		// Sets the shared MSConstants.va flag before the app object is created.
		MSConstants.va = true;
		app = new FactorsAffectingResistance();
		View gameView = this.activity.initializeForView(app, cfg);

		LinearLayout ll = (LinearLayout) this
				.findViewById(R.id.rollingvsslidingactivity);
		// The LinearLayout with this id must be a descendant of this view by now; findViewById
		// returns null otherwise and addView would throw.
		ll.addView(gameView);

	}
}
