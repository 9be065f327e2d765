/*
 * Embeds a libGDX scene in an Android view in the same steps as the sc03 screen, but it runs a
 * Topic3Screen3. It inflates the layout, builds a Gdx configuration from this view and the layout,
 * and sets the global Gdx-screen flag. It then adds the view from initializeForView to the
 * layout's LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc04;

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

public class CustomView extends DisposableRelativeLayout {
	
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer ;
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null ; 
	public Topic3Screen3 app;
	public DisplayMetrics metrics = null;
	public CustomView(ScreenBrowseActivity activity) {
		
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration( this, rootContainer);
		// Requests two samples per pixel for multisample antialiasing.
		cfg.numSamples = 2;
		activity.onPrepareGdxScreen();
		Gdx.app.log("jordan", "custom view");
		// Global flag that marks the current screen as libGDX-rendered.
		MSConstants.isGdxScreen = true;
		app = new Topic3Screen3() ;
        // initializeForView runs the Topic3Screen3 listener and returns the Android view that
        // draws it.
        View v = activity.initializeForView(app, cfg);
        LinearLayout layout = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
        layout.addView(v);
	}
	
}
