/*
 * Builds a layout that hosts a libGDX scene. It inflates the root layout and gets a configuration
 * from ViewHelper, which is set to two multisample samples. The activity is then asked to prepare
 * before a RefractiveIndex app is created. The view that the activity returns for that app is
 * added into a LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t02.sc03;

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
  
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics    metrics   = null;
	
	public LayoutInflater	mInflater;
	public RelativeLayout	rootContainer;
	public RefractiveIndex app;
	
	@SuppressWarnings("deprecation")
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		
		this.activity = activity;	
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
		
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(CustomView.this, rootContainer);
		cfg.numSamples = 2;
		MSConstants.va = true;
		
		activity.onPrepareGdxScreen();
		app = new RefractiveIndex();
		
		View view = activity.initializeForView(app, cfg);
		
		// lm is looked up on this view, not on rootContainer, so the LinearLayout must already be
		// in this view's hierarchy by this point.
		LinearLayout lm = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
		lm.addView(view);
		
	}
}
