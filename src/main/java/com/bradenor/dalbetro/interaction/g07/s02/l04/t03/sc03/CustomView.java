/*
 * Embeds a libGDX game inside an Android layout. The constructor inflates a layout and builds a
 * libGDX configuration through ViewHelper. It then lets the activity prepare and sets the
 * MSConstants libGDX-screen flag. Next it has the activity create the game's view and appends that
 * view to a LinearLayout found in this view's hierarchy. All setup happens once, in the
 * constructor, in that order.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t03.sc03;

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

/**
 * LaboratoryThermometer2
 * */
public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	public LaboratoryThermometer2 app;
	public LayoutInflater mInflater;
	
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout)mInflater.inflate(R.layout.libgdx_activity,null);

		AndroidApplicationConfiguration cfg = ViewHelper
		.createGdxConfiguration(this,rootContainer);
        // Requests 2 samples for multisample anti-aliasing of the game surface.
        cfg.numSamples = 2;

		activity.onPrepareGdxScreen();

        MSConstants.isGdxScreen = Boolean.valueOf(true);
        app = new LaboratoryThermometer2();

		View gameView = activity.initializeForView(app, cfg);

		// The lookup searches this view's own hierarchy, so a LinearLayout with this id must
		// already be among its children when the constructor gets here.
		LinearLayout atView = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);

		atView.addView(gameView);
		
	}
	
}
