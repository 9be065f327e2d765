/*
 * Embeds the RotateUniverse libGDX scene in an Android view. It inflates a layout, builds a GDX
 * configuration that requests two samples per pixel, and marks a GDX screen as active. It then
 * calls onPrepareGdxScreen on the activity, lets the activity create the game view for the scene,
 * and adds that view to the LinearLayout found by id.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc01;

import android.content.Context;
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

public  class CustomView extends   DisposableRelativeLayout
{	
	public ScreenBrowseActivity activity=null;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public RotateUniverse app;
	
	public CustomView(ScreenBrowseActivity activity)
	{
		super(activity.getApplicationContext());
		this.activity=activity;
		mInflater=(LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer =(RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
		
		AndroidApplicationConfiguration cfg=ViewHelper.createGdxConfiguration(this,rootContainer);
		// Set before initializeForView, which receives this configuration.
		cfg.numSamples=2;
		MSConstants.gdxScreenActive=true;
		activity.onPrepareGdxScreen();
		Gdx.app.log("rowan","custom view");
		app=new RotateUniverse();
		// The activity owns the game view's lifecycle; the scene object is kept in app so callers
		// can reach it.
		View gameView = activity.initializeForView(app, cfg);
		((LinearLayout)findViewById(R.id.rollingvsslidingactivity)).addView(gameView);

	
	}
	
}
