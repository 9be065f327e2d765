/*
 * Builds the Android view that hosts a libGDX game. The constructor inflates the libgdx_activity
 * layout and builds a graphics configuration from this view and that layout, with 2x
 * multisampling. It then creates PatientHierachy with the activity and puts the view returned by
 * the activity's initializeForView into the rollingvsslidingactivity layout. All of this happens
 * in the constructor.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t01.sc01;

import android.app.Activity;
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

public class CustomView extends DisposableRelativeLayout {

	public ScreenBrowseActivity activity = null;

	public LayoutInflater mInflater;
	public MediaPlayer mp = null;
	public RelativeLayout rootContainer;
	public PatientHierachy app;
	public DisplayMetrics metrics = null;
	

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		
		

		mInflater = (LayoutInflater) activity
				.getApplicationContext().getSystemService(
						Activity.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);

		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(
				CustomView.this, rootContainer);
		cfg.numSamples = 2;

		activity.onPrepareGdxScreen();
		
		// Sets the shared static MSConstants.va flag before the game object is created.
		MSConstants.va=true;
		app = new PatientHierachy(activity);
		
		View gameView = activity.initializeForView(app, cfg);
		
        // findViewById searches only this view's own children, so the inflated layout must already
        // sit under it.
        LinearLayout layout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		layout.addView(gameView);
	
	}

}
