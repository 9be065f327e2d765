/*
 * Embeds the EarthPlanet libGDX scene in an Android layout. The constructor inflates the screen
 * layout, builds a libGDX configuration from this view and that layout, and creates the scene. It
 * then adds the view returned by the activity's initializeForView into a LinearLayout from the
 * layout. It also sets the shared MSConstants.gdxViewActive flag to true.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc01;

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

public class CustomView extends DisposableRelativeLayout
{
	public ScreenBrowseActivity activity = null;
	public AndroidApplicationConfiguration cfg = null;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public EarthPlanet app;
	
	public CustomView(ScreenBrowseActivity activity)
	{
		super(activity.getApplicationContext());
		
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
                R.layout.rollingvssliding_activity, null);

        cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
        cfg.useAccelerometer = true;
        // Asks for 2 multisample anti-aliasing samples for the GL surface.
        cfg.numSamples = 2;
        MSConstants.gdxViewActive=true;
		app = new EarthPlanet();
		
		View gameView = activity.initializeForView(app, cfg);
		
		// findViewById searches this view's own hierarchy, not rootContainer directly, so the
		// inflated tree must already be attached here; a null result would throw at addView.
		LinearLayout lH = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		lH.addView(gameView);
		
	}

}
