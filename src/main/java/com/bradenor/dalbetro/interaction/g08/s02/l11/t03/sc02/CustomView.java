/*
 * Wraps the Screen2 animation in an Android view: the constructor inflates a layout, builds a
 * libGDX configuration from it, has the activity create Screen2's view, and adds that view to a
 * LinearLayout found by id.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc02;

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

public class CustomView extends RelativeLayout{
	public RelativeLayout rootContainer;
    public AndroidApplicationConfiguration cfg = null;
    public ScreenBrowseActivity activity = null;   
    public LayoutInflater mInflater = null;
    public MediaPlayer mp = null;
    public Screen2 app;
	
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		
		this.rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
		
		this.cfg = ViewHelper.createGdxConfiguration(this, this.rootContainer);
		// Turns the accelerometer on and asks for two multisample samples.
		this.cfg.useAccelerometer = true;
		this.cfg.numSamples = 2;
		MSConstants.va = true;
		
		app = new Screen2();
		// Screen2 must exist before this call; its create and render are driven through the view
		// returned here.
		View gameView = activity.initializeForView(app, cfg);
		activity.onPrepareGdxScreen();
		LinearLayout layout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		layout.addView(gameView);
	}
}
