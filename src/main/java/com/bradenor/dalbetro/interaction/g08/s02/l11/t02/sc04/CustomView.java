/*
 * Builds an Android view that hosts the MagnetEffect libGDX listener, using the same steps as the
 * sc03 view. It inflates a layout and takes a libGDX configuration from ViewHelper. The activity
 * then turns the listener into a View, and that view is added to a LinearLayout found by id.
 * Everything runs in the constructor, so each instance creates its own listener.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc04;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends RelativeLayout {

	public RelativeLayout rootContainer= null;
	public ScreenBrowseActivity activity= null;
	public AndroidApplicationConfiguration cfg= null;

	public LayoutInflater mInflater=null;
	public MediaPlayer mp= null;
	public MagnetEffect app;

	public CustomView(final ScreenBrowseActivity act) {
		super(act.getApplicationContext());

		activity= act;

		mInflater= (LayoutInflater) act.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
		cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		cfg.useAccelerometer= true;
		// Two samples asks libGDX for multisample anti-aliasing on the GL surface.
		cfg.numSamples= 2;
		// This flag is raised before the activity initialises and prepares the libGDX screen, so
		// it is already set during those calls.
		MSConstants.gdxScreenActive=true;
		app= new MagnetEffect();

		// initializeForView builds the libGDX surface for MagnetEffect from cfg, and the View it
		// returns is what gets added to the layout below.
		final View matGame = activity.initializeForView(app, cfg);

		activity.onPrepareGdxScreen();
		LinearLayout library = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);

		library.addView(matGame);
	}
}
