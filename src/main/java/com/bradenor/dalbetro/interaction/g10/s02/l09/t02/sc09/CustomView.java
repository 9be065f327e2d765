/*
 * Builds the Android view that hosts the HumanEvolutionTree libGDX scene inside a screen activity.
 * The constructor inflates the layout, asks ViewHelper for a libGDX configuration, lets the
 * activity prepare for screenshots, creates the scene and embeds its view, then registers a
 * destroy callback that releases the media player and disposes this layout.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t02.sc09;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public HumanEvolutionTree app;
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;

	public CustomView(ScreenBrowseActivity act) {
		super(act.getApplicationContext());
		activity = act;
		mInflater = (LayoutInflater) act.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);
		// libgdx config
		AndroidApplicationConfiguration config = ViewHelper
				.createGdxConfiguration(this, rootContainer);
		// Requests two multisample anti-aliasing samples for the GL surface.
		config.numSamples = 2;
		// libgdx screen shot prepare
		act.onPrepareGdxScreen();
		MSConstants.va = true;
		app = new HumanEvolutionTree();
		// add libgdx view to parent vies using ScreenBrowseActivity
		View gdxView = act.initializeForView(app, config);
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		linearLayout.addView(gdxView);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				// Runs when the screen is destroyed; the shared media player is released before
				// this layout is disposed.
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
}
