/*
 * Builds the Android view that hosts the matching game. It inflates a layout, gets a libGDX
 * configuration from ViewHelper with multisampling, lets the activity prepare, sets a shared flag,
 * creates the AdaptationOfAnimals app, and adds the view returned by the activity into a
 * LinearLayout looked up by id. All of this runs in the constructor, so the game starts as soon as
 * the view is created.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t03.sc10;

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
	public ScreenBrowseActivity  activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public AdaptationOfAnimals app;

    public CustomView(ScreenBrowseActivity activity) 
    {
    	super(activity.getApplicationContext());
		this.activity = activity;
    	mInflater = (LayoutInflater)activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)mInflater.inflate(R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this, rootContainer);

		// Two samples per pixel, giving antialiased edges on shapes and lines.
		config.numSamples=2;

		activity.onPrepareGdxScreen();

		MSConstants.va = true;
		app = new AdaptationOfAnimals();
		View gameView = activity.initializeForView(app,
				config);
		LinearLayout layout = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
		layout.addView(gameView);
    }

}
