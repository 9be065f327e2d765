/*
 * Embeds a libGDX scene in an Android view. The constructor inflates a layout, builds a graphics
 * configuration with two multisample samples, and readies the activity. It then starts
 * UniAndNonUniAcceleration through the activity and adds the resulting render view to a
 * LinearLayout found by id.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t03.sc05;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout{
	
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	public LayoutInflater mInflater;
	public UniAndNonUniAcceleration app;
	public RelativeLayout rootContainer;
	
	public CustomView(final ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());

		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);

		final AndroidApplicationConfiguration cfg = ViewHelper
				.createGdxConfiguration(this, rootContainer);
		cfg.numSamples = 2;

		// The activity is prepared and the global libGDX flag is set before the application is
		// created and handed to initializeForView.
		activity.onPrepareGdxScreen();
		MSConstants.gdxScreenActive = true;
		
		app = new UniAndNonUniAcceleration();
		View gameView = activity.initializeForView(app, cfg);
		
		// The id is searched inside this view, so the layout carrying it must already be in this
		// view's hierarchy; otherwise findViewById returns null and addView fails.
		LinearLayout rootLayout = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
		rootLayout.addView(gameView);
	}

}
