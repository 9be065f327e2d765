package com.bradenor.dalbetro.interaction.g07.s02.l05.t03.sc01;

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
	public ColourfulMagic app;// for libgdx screen in this case
    public RelativeLayout rootContainer;
	public ScreenBrowseActivity activity = null;
	public LayoutInflater mInflater;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;

	// method which inflates the layout on the fly and then sets libgdx
	// program's configuration field to set layout with it
	public CustomView(ScreenBrowseActivity activity) {
		// Views are built on the application context, not on the activity itself.
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so rootContainer is not yet attached to this view.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);

		AndroidApplicationConfiguration cfg = ViewHelper
				.createGdxConfiguration(this, rootContainer);
		// Requests two samples per pixel for antialiasing in the libgdx surface.
		cfg.numSamples = 2;
		activity.onPrepareGdxScreen();
		MSConstants.va = true;
		app = new ColourfulMagic();
		View v = activity.initializeForView(app, cfg);

		// linear layout that hosts the libgdx view
		LinearLayout ll = (LinearLayout) this
				.findViewById(R.id.rollingvsslidingactivity);
		// findViewById returns null if that layout is not under this view, and this call then
		// throws.
		ll.addView(v);

	}

}
