/*
 * Hosts a libGDX scene inside an Android view. It creates a graphics configuration tied to this
 * view and an inflated container. Then it prepares the activity and creates the tectonic-plates
 * application. Finally it adds the view that the activity returns for that application to a linear
 * layout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc04;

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
	
	public LayoutInflater mInflater;
	public ScreenBrowseActivity activity = null;
	public RelativeLayout rootContainer= null;
	public EarthTectonicMovements app;

	public CustomView(ScreenBrowseActivity sba) {
		// The application context is used here, while the activity itself is kept for the libGDX
		// calls.
		super(sba.getApplicationContext());
		
		activity = sba;
		mInflater = (LayoutInflater) sba.getApplicationContext().getSystemService(sba.LAYOUT_INFLATER_SERVICE);
		rootContainer= (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		// Two samples request multisample anti-aliasing for the GL surface.
		cfg.numSamples=2;
		MSConstants.va = true;

		// This must run before initializeForView, which creates the rendering view for the
		// application.
		sba.onPrepareGdxScreen();
		app = new EarthTectonicMovements();
		View mainView = sba.initializeForView(app, cfg);
		// findViewById searches this view's descendants. The layout with this id must already be
		// attached here, or the cast yields null and addView throws.
		LinearLayout rootLayout= (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		rootLayout.addView(mainView);
	}
}
