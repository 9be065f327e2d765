/*
 * Embeds a libGDX view running a LifeProcess application in the browsing activity's Android
 * layout. The constructor inflates the libgdx_activity layout, builds a configuration through
 * ViewHelper, lets the activity prepare, and sets a shared flag. It then has the activity create
 * the game view and adds it to a LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t01.sc05;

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
	public DisplayMetrics metrics = null;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	
	public LifeProcess app;
	
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		
		this.activity = activity;
		mInflater = (LayoutInflater)activity.getApplicationContext().getSystemService(activity.getApplicationContext().LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so this call attaches the layout to no view.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
		
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		// Requests two samples per pixel for multisample antialiasing.
		cfg.numSamples = 2;
		
		activity.onPrepareGdxScreen();
		
		MSConstants.va = true;
		
		app = new LifeProcess();
		View gameView = activity.initializeForView(app, cfg);
		
		// Looked up through this view's findViewById, so the id must be reachable from this layout
		// or mm is null and addView throws.
		LinearLayout mm = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
		mm.addView(gameView);
	}
}
