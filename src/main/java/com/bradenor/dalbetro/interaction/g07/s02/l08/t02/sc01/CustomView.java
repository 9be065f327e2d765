/*
 * Embeds a libGDX application in an Android view. The constructor inflates the libgdx_activity
 * layout and builds a GDX configuration from it. It calls the activity's onPrepareGdxScreen and
 * raises the global MSConstants.gdxScreenActive flag. It then creates the AirExertsPressure1
 * application and lets the activity build its game view. That view is added to the LinearLayout
 * found by id, so the game draws inside this screen.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t02.sc01;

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

public class CustomView extends DisposableRelativeLayout {
	
	public ScreenBrowseActivity activity=null;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public AirExertsPressure1 app;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity= activity;
		 mInflater = (LayoutInflater)this.activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null );
	     AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(CustomView.this,rootContainer);
	        // Asks for 2 samples per pixel, so the GDX surface uses multisample anti-aliasing.
	        cfg.numSamples =2;
	    activity.onPrepareGdxScreen();

		// The global flag is raised before the application is created and attached.
		MSConstants.gdxScreenActive = true;
		app = new AirExertsPressure1();
		View gameView = activity.initializeForView(app, cfg);
				
		LinearLayout ll=(LinearLayout)findViewById(R.id.rollingvsslidingactivity);
		 ll.addView(gameView);
		}
		
	}
