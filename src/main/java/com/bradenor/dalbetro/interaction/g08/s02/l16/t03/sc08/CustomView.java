/*
 * Builds the Android view that hosts the walking-figures animation. The constructor does all the
 * setup: it inflates a layout, prepares a libGDX configuration with accelerometer input and two
 * anti-aliasing samples, and creates a FilmInteractionLight listener. It then has the activity
 * turn that listener into a View and places it inside a LinearLayout from the inflated layout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc08;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout
{
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public ScreenBrowseActivity activity = null;
	public FilmInteractionLight app;
	public AndroidApplicationConfiguration cfg = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	public CustomView(ScreenBrowseActivity activity)
	{
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent, so at this point it is not part of this view's
		// hierarchy.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
		cfg = ViewHelper.createGdxConfiguration(this,rootContainer);
		cfg.useAccelerometer = true;
		cfg.numSamples = 2;
		
		metrics = getResources().getDisplayMetrics();
		
		Gdx.app.log("morgan", "custom view");
		MSConstants.va = true;
		app = new FilmInteractionLight();
		View view = activity.initializeForView(app, cfg);
		// findViewById searches this view's own hierarchy rather than rootContainer, so it finds
		// the container only if the inflated layout is attached beneath this view by now;
		// otherwise the cast yields null and addView throws.
		LinearLayout rollingvsslidingactivity = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
		rollingvsslidingactivity.addView(view);
	}

}
