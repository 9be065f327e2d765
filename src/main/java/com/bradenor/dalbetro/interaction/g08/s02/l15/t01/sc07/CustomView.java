/*
 * Builds an Android view that hosts the PlatesMovement7 libGDX scene. The constructor inflates a
 * layout, gets a GDX configuration from ViewHelper with two multisample samples, sets the shared
 * MSConstants.va flag and calls activity.onPrepareGdxScreen before initializeForView. It then
 * places the returned GDX surface inside the layout's LinearLayout container.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc07;

import android.content.Context;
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
	
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public ScreenBrowseActivity activity=null;
	public PlatesMovement7 app;
	
	public CustomView(ScreenBrowseActivity activity) {		
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		cfg.numSamples =2;
		MSConstants.va=true;
		activity.onPrepareGdxScreen();
		app = new PlatesMovement7();
		View gdxView = activity.initializeForView(app, cfg);
		// findViewById searches this view's own subtree, so the lookup depends on the inflated
		// layout already being part of this view; otherwise it returns null and addView fails.
		LinearLayout gdxContainer = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		gdxContainer.addView(gdxView);	
	}                		
}
