/*
 * Embeds a libGDX scene in an Android view. It inflates a layout, sets up a graphics configuration
 * and creates the SeismicZone13 app. It then passes the app and the configuration to the
 * activity's initializeForView and places the returned view inside the layout's LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc14;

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

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());

		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);
		
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(CustomView.this,rootContainer);
		// Requests two multisample anti-aliasing samples, which smooths the edges of drawn lines
		// and shapes.
		cfg.numSamples = 2;
	     MSConstants.isGdxScreen = true;
		activity.onPrepareGdxScreen();

		app = new SeismicZone13();
		// The returned view hosts the rendering surface, and app's create and render drive what it
		// shows.
		View gdxView = activity.initializeForView(app, cfg);
		
		// The lookup goes through this view, so it finds the LinearLayout only if rootContainer is
		// already among this view's descendants.
		LinearLayout gameLayout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		gameLayout.addView(gdxView);

		
	}
		
	
	public ScreenBrowseActivity activity = null;
	public SeismicZone13 app;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;

}
