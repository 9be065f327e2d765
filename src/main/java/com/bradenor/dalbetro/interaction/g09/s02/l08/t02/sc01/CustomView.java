/*
 * Embeds a libGDX scene in an Android view. It inflates the shared gdx layout, configures GL
 * through the helper, notifies the activity and sets the gdx flag. It then gives a SpeedGame built
 * with the activity to initializeForView and adds the returned view to the layout.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t02.sc01;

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

public class CustomView extends DisposableRelativeLayout{

	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	public SpeedGame app;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;

		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this, rootContainer);
        // Two samples per pixel turns on multisample antialiasing for the GL surface.
        config.numSamples = 2;

		activity.onPrepareGdxScreen();
		// The flag is set after onPrepareGdxScreen, so that call sees its earlier value.
		MSConstants.isGdxScreen=true;
		
		app = new SpeedGame(activity);
		View gdxView = activity.initializeForView(app, config);

		// The lookup searches this view, so rootContainer must already be attached to it; a null
		// layout would make addView throw.
		LinearLayout layout = (LinearLayout) this
				.findViewById(R.id.rollingvsslidingactivity);
		layout.addView(gdxView);

	}
}
