/*
 * Embeds a libGDX scene in the screen. All of the work happens in the constructor. It builds an
 * application configuration through ViewHelper and has the activity prepare for a libGDX screen.
 * It then sets the shared MSConstants flag and creates a ConventionalSourceOfEnergy app. The
 * activity's initializeForView wraps that app in a view, which is added to a LinearLayout found in
 * this view's hierarchy.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l14.t02.sc05;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout{
	public ScreenBrowseActivity activity=null;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public MediaPlayer mp=null;
	public ConventionalSourceOfEnergy app;
	public DisplayMetrics metrics = null;
	
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		
		this.activity= activity;
		mInflater=(LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity,null);
		AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this, rootContainer);
		// Asks for two samples per pixel, so the rendered scene uses multisample antialiasing.
		config.numSamples=2;
		
		activity.onPrepareGdxScreen();		
		MSConstants.isGdxScreenActive = true;
		// The instance is kept in a field, so the app handed to initializeForView stays reachable
		// from this view.
		app = new ConventionalSourceOfEnergy();
		View gameView = activity.initializeForView(app, config);
		// findViewById searches this view's own hierarchy, so the layout with this id must already
		// sit beneath it at this point; otherwise rl is null and addView throws.
		LinearLayout rl = ((LinearLayout)findViewById(R.id.rollingvsslidingactivity));
		rl.addView(gameView);
		ResourceUtil.forceGcAndNotify();
	}
	
}
