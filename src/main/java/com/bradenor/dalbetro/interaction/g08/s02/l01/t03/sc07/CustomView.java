/*
 * Hosts a libGDX screen inside an Android view. The constructor inflates a layout and builds a GL
 * configuration for it, lets the activity prepare, and flags a GDX screen as active in
 * MSConstants. It then creates GdxScreen1 and adds the view that the activity returns for it to a
 * LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc07;

import android.content.Context;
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

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public GdxScreen1 app;
	public ScreenBrowseActivity activity=null;

	public CustomView(ScreenBrowseActivity context) {
		super(context.getApplicationContext());
		activity = context;
		
		mInflater = (LayoutInflater) context.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);
		
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this,rootContainer);
		// Requests two samples per pixel for multisample anti-aliasing.
		cfg.numSamples = 2;
		context.onPrepareGdxScreen();
		Gdx.app.log("jordan","custom view");
		MSConstants.gdxScreenActive = true;
		app = new GdxScreen1();
		
		View gameView = context.initializeForView(app, cfg);
		// The LinearLayout is looked up through this view, so the inflated layout must already be
		// attached under it by now, or addView fails on a null result.
		LinearLayout view = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
		view.addView(gameView);
	}
	

}
