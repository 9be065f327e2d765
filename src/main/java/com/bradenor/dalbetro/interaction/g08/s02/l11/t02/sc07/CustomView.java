/*
 * Hosts a libGDX scene inside an Android layout. It inflates a layout and builds a Gdx
 * configuration from this view and that layout, with the accelerometer on and two multisample
 * samples. It sets the shared gdx-active flag, creates the gravity scene as the application
 * listener, and has the activity turn that listener into a render view. The render view is then
 * added to a LinearLayout found by id.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc07;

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
    public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public ScreenBrowseActivity activity  = null;
	public GravityScreen app;
	public AndroidApplicationConfiguration cfg = null;
	public MediaPlayer mp = null;
	/**
	 * The activity does double duty, supplying both the context and the initializeForView call
	 * that builds the render view.
	 */
	public CustomView(final ScreenBrowseActivity activity) {
        super(activity.getApplicationContext());
        this.activity = activity;
        mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity,null);
        cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
        cfg.useAccelerometer = true;
        cfg.numSamples = 2;
        
        
        MSConstants.gdxViewActive = true;
        
        
        app = new GravityScreen();
        View gameView = activity.initializeForView(app, cfg);
        activity.onPrepareGdxScreen();
		// The lookup runs on this view, not on rootContainer, so it finds the container only if
		// the inflated layout already sits under this view at this point.
		LinearLayout ll = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		ll.addView(gameView);
    }
	
	
}
