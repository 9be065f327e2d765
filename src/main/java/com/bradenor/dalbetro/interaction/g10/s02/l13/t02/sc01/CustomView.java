/*
 * Builds an Android view that embeds a libGDX scene (MagneticFieldInSC) inside a screen browsed by
 * ScreenBrowseActivity. The constructor inflates the libgdx_activity layout and passes it to
 * ViewHelper to get a Gdx configuration with two multisample samples. It then tells the activity
 * to prepare, raises the global MSConstants.gdxScreenActive flag, and lets the activity turn the
 * scene into a View. That View is added to the LinearLayout found under this view.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc01;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import common.lib.app.module.view.BaseScreenView;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends BaseScreenView {
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public MagneticFieldInSC app;

	public CustomView(ScreenBrowseActivity _activity) {
		super(_activity.getApplicationContext());
		activity = _activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity,
				null);

		AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this,
				rootContainer);
		config.numSamples = 2;
		// The activity is prepared and the global flag is raised before initializeForView, so both
		// are in place when the scene starts.
		activity.onPrepareGdxScreen();
		MSConstants.gdxScreenActive = true;
		app = new MagneticFieldInSC();
		View gameView = activity.initializeForView(app, config);
		// findViewById searches only this view's own hierarchy. If the id is not found there,
		// layout is null and addView throws a NullPointerException.
		LinearLayout layout = (LinearLayout) this
				.findViewById(R.id.rollingvsslidingactivity);
		layout.addView(gameView);
	}

}
