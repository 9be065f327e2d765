/*
 * Hosts a libGDX application inside this Android layout. The constructor inflates a layout and
 * builds a libGDX configuration from it through ViewHelper. It then starts the Moon application
 * through the activity's initializeForView and adds the returned View to a LinearLayout found by
 * id.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc04;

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
	public Moon app;
	public ScreenBrowseActivity activity = null;
    public AndroidApplicationConfiguration cfg = null;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());

		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);

		cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
        // Turns on accelerometer input and 2-sample antialiasing for the libGDX surface.
        cfg.useAccelerometer=true;
        cfg.numSamples = 2;
        MSConstants.va=true;
        app = new Moon();
        View view = this.activity.initializeForView(app,cfg);
        // Looked up through this view, so the id must resolve here; otherwise lay is null and
        // addView throws a NullPointerException.
        LinearLayout lay = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
        lay.addView(view);
	}

}
