/*
 * Hosts a libGDX scene inside this layout. It inflates a container and builds a libGDX Android
 * configuration against it. It then prepares the activity, creates the IndicatorsAcidsBases
 * application, and adds the view that the activity returns for it to a LinearLayout in this view.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t02.sc02;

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

public class CustomView extends DisposableRelativeLayout
{
	public ScreenBrowseActivity activity = null;
    public MediaPlayer mp = null;
    public LayoutInflater mInflater;
    public DisplayMetrics metrics = null;
    public RelativeLayout rootContainer;
    public IndicatorsAcidsBases app;
	public CustomView(ScreenBrowseActivity activity) 
	{
		// The layout is built on the application context, while the activity itself is kept for
		// the libGDX setup below.
		super(activity.getApplicationContext());
		this.activity = activity;
		
		
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
		
		
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
        // Requests 2 samples per pixel for multisample anti-aliasing in the libGDX surface.
        cfg.numSamples = 2;
        // The activity is prepared and the global flag is set before initializeForView creates the
        // libGDX view.
        activity.onPrepareGdxScreen();
        MSConstants.gdxScreenActive = true;
        app = new IndicatorsAcidsBases();
        View gdxView = activity.initializeForView(app, cfg);
        // findViewById searches only this view's hierarchy, so the LinearLayout must already be
        // inside it when this runs; a missing id gives null and addView then fails.
        LinearLayout rootCont2 = (LinearLayout) this.findViewById(R.id.rollingvsslidingactivity);
        rootCont2.addView(gdxView);
		
	}
}
