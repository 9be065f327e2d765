/*
 * Builds the Android view that hosts the libgdx scene. It inflates a layout, makes a libgdx
 * configuration for it, lets the activity turn an ImpactOfUnbaForce app into a view, and adds that
 * view to a linear container found by id.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t01.sc03;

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

public class CustomView extends DisposableRelativeLayout
{
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public ImpactOfUnbaForce app;
	public DisplayMetrics metrics = null;

	public CustomView(ScreenBrowseActivity context)
	{
		super(context.getApplicationContext());
		this.activity = context;

		mInflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity,null);
		final AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this,rootContainer);
		// Asks for 2 samples per pixel, which is multisample anti-aliasing on the GL surface.
		config.numSamples=2;
		// Called before the app is built and before initializeForView runs, so keep this order
		// when changing the setup.
		activity.onPrepareGdxScreen();
		MSConstants.va = true;

		app = new ImpactOfUnbaForce();
		View gameView = activity.initializeForView(app, config);
		// The libgdx view is hosted inside the inflated layout's linear container
		final LinearLayout ll = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		ll.addView(gameView);
	}
}
