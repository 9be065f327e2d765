/*
 * Builds the Android view that hosts the libgdx scene Topic3Screen4. The constructor inflates a
 * layout and makes a libgdx configuration for this view. It then tells the activity and a shared
 * flag that a libgdx screen is starting. Finally it puts the view that the activity creates for
 * the scene into a container of the layout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc05;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout 

{
	
	 public RelativeLayout rootContainer;
	 public ScreenBrowseActivity activity = null;
	 public MediaPlayer mp = null;
	 public LayoutInflater mInflater;
	 public DisplayMetrics metrics = null;
	 public Topic3Screen4 app;

	public CustomView(ScreenBrowseActivity activity) {
		 super(activity.getApplicationContext());
		  this.activity=activity;
		mInflater=(LayoutInflater)activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity,null);
		AndroidApplicationConfiguration configuration = ViewHelper.createGdxConfiguration(this, rootContainer);
		 // Asks libgdx for two multisample anti-aliasing samples per pixel, which smooths the
		 // edges of drawn images and text.
		 configuration.numSamples = 2;	
		
		 activity.onPrepareGdxScreen();
		 Gdx.app.log("tester", "custom view");
		
			 MSConstants.gdxScreenActive = true;
			app = new Topic3Screen4();
		 
		
		LinearLayout container = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
		// initializeForView turns the listener and configuration into a rendering view; libgdx
		// calls the scene's create() once that surface exists, not during this call.
		View gdxView=activity.initializeForView(app, configuration);
		container.addView(gdxView);
	}

		

}
