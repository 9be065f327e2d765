/*
 * Builds an Android view that hosts the PullPushConclustion libgdx scene. The constructor inflates
 * a layout and gets a libgdx configuration from ViewHelper, then tunes it. It has the activity
 * create the game view and prepare for it, then places that view inside a LinearLayout of the
 * layout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc10;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends RelativeLayout {

	public LayoutInflater mInflater;
	public ScreenBrowseActivity activity = null;

	public RelativeLayout rootContainer;
	public PullPushConclustion app;
	public AndroidApplicationConfiguration cfg = null;
	public MediaPlayer mp = null;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;

		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);

		// Creating Libgdx ApplicationConfiguration as cfg
		cfg = ViewHelper.createGdxConfiguration(this, rootContainer);

		// AndroidApplicationConfiguration settings
		cfg.useAccelerometer = true;
		// Two samples per pixel turn on multisample anti-aliasing for the sprites and text.
		cfg.numSamples = 2;
		MSConstants.gdxScreenActive = true;

		// Creating libgdx Application
		app = new PullPushConclustion();

		View gameView = activity.initializeForView(app, cfg);

		// Let the activity prepare before gameView is added to the UI
		activity.onPrepareGdxScreen();

		// findViewById searches only this view and its descendants, so the inflated container must
		// already sit under this view here; otherwise the lookup returns null and addView throws.
		LinearLayout dem = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		dem.addView(gameView);
	}

}
