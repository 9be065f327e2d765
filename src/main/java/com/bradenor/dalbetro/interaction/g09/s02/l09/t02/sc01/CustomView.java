/*
 * Hosts the Inertia libGDX scene inside an Android view. The constructor inflates the
 * libgdx_activity layout and builds a GDX configuration from it. It then has the activity create
 * the GDX view for a new Inertia instance and puts that view into the layout's
 * rollingvsslidingactivity container.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t02.sc01;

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
	
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public ScreenBrowseActivity activity=null;
	
	public MediaPlayer mp=null;
	public DisplayMetrics metrics=null;
	
	/**
	 * The scene shown by this view; it is created once in the constructor and handed to the
	 * activity.
	 */
	public Inertia app;
	
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.rootContainer =(RelativeLayout)mInflater.inflate(R.layout.libgdx_activity, null);
		
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		// Asks libGDX for 2 multisample anti-aliasing samples for the GL surface.
		cfg.numSamples = 2;
		
		// The activity is told to prepare before MSConstants.va is set and before
		// initializeForView creates the GDX view.
		activity.onPrepareGdxScreen();
		MSConstants.va = true;
		app = new Inertia();
		View gameView = activity.initializeForView(app,cfg);
		
		// findViewById searches this layout's own children, so the inflated layout holding this id
		// must already be under this view; otherwise the lookup gives null and addView throws.
		LinearLayout rollingVsSlidingLayout = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
		rollingVsSlidingLayout.addView(gameView);
		
	}
}
