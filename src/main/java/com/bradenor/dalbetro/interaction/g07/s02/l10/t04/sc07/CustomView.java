/*
 * Hosts a libGDX RespirationMatching scene inside an Android layout inflated from libgdx_activity.
 * The constructor does the setup in order: it builds the configuration, prepares the activity,
 * creates the app and inserts the resulting GL view.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t04.sc07;

import android.content.Context;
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
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public RespirationMatching app;

	public CustomView(ScreenBrowseActivity baseActivity) {
		super(baseActivity.getApplicationContext());
		this.activity = baseActivity;

		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);

		// The configuration must exist before initializeForView, which consumes it.
		AndroidApplicationConfiguration config = ViewHelper
				.createGdxConfiguration(this, rootContainer);

		// Requests two samples for multisample antialiasing.
		config.numSamples = 2;
		MSConstants.va = true;
		// Called before the app object and its view are created.
		activity.onPrepareGdxScreen();
		app = new RespirationMatching();
		View gdxView = activity.initializeForView(app, config);

		// Looked up in this view's own hierarchy, so that id must already be present there for
		// addView to succeed.
		LinearLayout baseLayoutTemplate = (LinearLayout) this
				.findViewById(R.id.rollingvsslidingactivity);
		baseLayoutTemplate.addView(gdxView);
	}
}
