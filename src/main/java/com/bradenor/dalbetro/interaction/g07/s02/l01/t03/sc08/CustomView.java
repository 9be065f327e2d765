/*
 * Embeds a libGDX game in an Android view, with all the work done in the constructor. It inflates
 * a layout and builds a libGDX configuration with multisampling. It has the activity prepare and
 * wrap a new NutritionGame as a View, then adds that View to a linear container looked up by id.
 * The fields keep the activity, inflater, layout and game for later use.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t03.sc08;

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
    public MediaPlayer mp=null;
	public DisplayMetrics metrics = null;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public NutritionGame app;
	public CustomView(final ScreenBrowseActivity activity) 
	{
		super(activity.getApplicationContext() );
		this.activity = activity;
		this.mInflater =(LayoutInflater)activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		// Two samples per pixel request multisample anti-aliasing for the GL surface.
		cfg.numSamples = 2; 
		// The activity is prepared before initializeForView turns the game into a View.
		activity.onPrepareGdxScreen();
		MSConstants.va=true;
		app = new NutritionGame();
		View content = activity.initializeForView(app, cfg);
		// findViewById searches only this view's own hierarchy, so the container must already be
		// attached beneath it; otherwise this returns null and addView fails.
		LinearLayout interaction = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		interaction.addView(content);				
	}	

}
