/*
 * Builds a RelativeLayout that inflates a layout resource, sets up a libGDX Android configuration
 * with accelerometer input and two multisample samples, and starts a PullPushResultant app through
 * the owning activity. The rendering View returned by the activity is then added to a LinearLayout
 * that is looked up by id through this view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc08;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends RelativeLayout {
	
	public PullPushResultant app;
	
	public LayoutInflater mInflater;
	public ScreenBrowseActivity activity = null;
	public AndroidApplicationConfiguration cfg = null;
	public MediaPlayer mp = null;
	public RelativeLayout rootContainer;

	public CustomView(ScreenBrowseActivity activity) {
        super(activity.getApplicationContext());

        this.activity = activity;
        mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity,
                null);
        
    	cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		cfg.useAccelerometer = true;
	    cfg.numSamples = 2;
		// Sets the shared static flag gdxViewActive before the libGDX app is created and started.
		MSConstants.gdxViewActive = true;
		app = new PullPushResultant();

        // initializeForView returns the View that renders the app, and onPrepareGdxScreen runs
        // only after that View exists.
        View view = activity.initializeForView(app, cfg);
        activity.onPrepareGdxScreen();
        
        LinearLayout surfaceLayout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		surfaceLayout.addView(view);

    }
}
