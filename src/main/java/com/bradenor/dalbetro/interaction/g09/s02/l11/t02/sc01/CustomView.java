/*
 * Embeds a libGDX game in the screen. It builds a configuration through ViewHelper and flags
 * MSConstants.isGdxScreen. It lets the activity prepare, creates a RollerCoasterGame and turns it
 * into an Android view with initializeForView. That view goes inside the LinearLayout
 * rollingvsslidingactivity. The configuration and onPrepareGdxScreen come before
 * initializeForView, which takes the config.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc01;

import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public RollerCoasterGame app;

	public CustomView(ScreenBrowseActivity screenBrowseActivity) {
		// The view is built on the application context. The activity itself is kept for the libGDX
		// calls below.
		super(screenBrowseActivity.getApplicationContext());
		this.activity = screenBrowseActivity;
		mInflater = (LayoutInflater) screenBrowseActivity
				.getApplicationContext().getSystemService(
						android.content.Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);

		AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(
				this,rootContainer);
		// Requests two samples per pixel for multisample anti-aliasing.
		config.numSamples = 2;
		MSConstants.isGdxScreen = true;
		screenBrowseActivity.onPrepareGdxScreen();
		app = new RollerCoasterGame();
		View gameView = screenBrowseActivity.initializeForView(app, config);
		// findViewById searches this layout's own tree. rootContainer is not added in this
		// constructor, so the lookup relies on ViewHelper.createGdxConfiguration having attached
		// it.
		LinearLayout lLayoutActivity = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		lLayoutActivity.addView(gameView);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

}
