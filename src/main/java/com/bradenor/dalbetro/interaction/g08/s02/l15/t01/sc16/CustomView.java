package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc16;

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

public class CustomView extends DisposableRelativeLayout{

	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public TsunamiScreen15 app;
	public ScreenBrowseActivity activity = null;
	public CustomView(ScreenBrowseActivity activity) {
		// The view is built on the application context, not on the activity itself.
		super(activity.getApplicationContext());

		this.activity = activity;

		//Context.LAYOUT_INFLATER_SERVICE->Fetches the LayoutInflater service from Android and later inflates the layout through it 
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		//Create a container to add the GLSurfaceView
		//Later inflate the layout of the activity.xml to set the Surfaceview on the RelativeLayout container(rootContainer)
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);

		AndroidApplicationConfiguration androidConfig = 
		ViewHelper.createGdxConfiguration(this, rootContainer);
		// Requests 2x multisampling for the GL surface.
		androidConfig.numSamples = 2; 
		MSConstants.va = true;
		// The activity is prepared before the screen is created and passed to initializeForView.
		activity.onPrepareGdxScreen();
		app = new TsunamiScreen15();
		
		View screenView = activity.initializeForView(app,androidConfig);

		//Adding libgdx view to a linear layout
		LinearLayout glContainer = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		glContainer.addView(screenView);
	}
	
	 
}
