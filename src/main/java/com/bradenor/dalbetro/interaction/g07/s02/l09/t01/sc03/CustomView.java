/*
 * Hosts a libGDX scene inside an Android layout. The constructor inflates the libgdx_activity
 * layout and builds a GDX configuration from it. It then has the activity create the GDX view for
 * a new Soil application and adds that view to a LinearLayout found by id.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t01.sc03;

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

public class CustomView extends DisposableRelativeLayout{
	public ScreenBrowseActivity activity=null;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public Soil app;
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = ((LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		rootContainer = ((RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null));
		AndroidApplicationConfiguration cfg = ViewHelper
				.createGdxConfiguration(this, rootContainer);
		// Asks for 2 samples per pixel, which gives multisample antialiasing on the GDX surface.
		cfg.numSamples=2;
		// The activity is prepared before initializeForView so that the GDX view is created in a
		// ready state.
		activity.onPrepareGdxScreen();
		
		MSConstants.va=true;
		app = new Soil();
		View rightView = activity.initializeForView(app, cfg);
		// The lookup runs on this view's hierarchy, so the LinearLayout with this id must be
		// reachable from this view once the configuration step has run.
		LinearLayout rightPart = (LinearLayout) this
				.findViewById(R.id.rollingvsslidingactivity);
		rightPart.addView(rightView);
		
	}
}
