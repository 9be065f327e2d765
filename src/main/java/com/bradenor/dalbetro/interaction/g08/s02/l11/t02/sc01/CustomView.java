/*
 * Hosts the libgdx Screen1 inside an Android view. It inflates a layout and builds a graphics
 * configuration with the accelerometer on and two samples. It then asks the activity to create the
 * rendering view for Screen1 and adds that view to the layout's LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc01;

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

	public RelativeLayout rootContainer;
	public Screen1 app;
	public ScreenBrowseActivity activity = null;
	public AndroidApplicationConfiguration cfg = null;
	public MediaPlayer mp = null;

	public CustomView(ScreenBrowseActivity ctx) {
		super(ctx.getApplicationContext());
		activity = ctx;

		mInflater = (LayoutInflater) ctx.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);
		cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		cfg.useAccelerometer = true;
		cfg.numSamples = 2;
		// The shared flag is raised before the activity builds the rendering view.
		MSConstants.gdxScreenActive = true;

		app = new Screen1();

		// The returned view is added to the LinearLayout below. The cast there requires that id to
		// name a LinearLayout.
		View gameView = activity.initializeForView(app, cfg);
		activity.onPrepareGdxScreen();
		LinearLayout li = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		li.addView(gameView);
	}

}
