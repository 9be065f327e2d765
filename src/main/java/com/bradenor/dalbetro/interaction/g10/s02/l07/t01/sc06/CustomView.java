/*
 * Embeds a libGDX game, a ReflexArc, in a disposable relative layout. The constructor inflates
 * libgdx_activity and has ViewHelper build a GDX configuration from this view and that layout. It
 * then sets MSConstants.va and lets the activity prepare. Last, it places the view returned by the
 * activity's initializeForView inside a LinearLayout found by id.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l07.t01.sc06;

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

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public ReflexArc app;

	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;

	public CustomView(ScreenBrowseActivity sba)
	{
		super(sba.getApplicationContext());

		this.activity = sba;

		mInflater = (LayoutInflater) sba.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration config = ViewHelper
				.createGdxConfiguration(this, rootContainer);
		// Asks for two-sample multisample antialiasing on the game's GL surface.
		config.numSamples = 2;

		MSConstants.va = true;
		sba.onPrepareGdxScreen();

		app = new ReflexArc();

		View gameView = sba.initializeForView(app, config);

		// The lookup searches this layout's own hierarchy; if the id does not resolve there, the
		// result is null and addView fails.
		LinearLayout masterContainer = (LinearLayout) this
				.findViewById(R.id.rollingvsslidingactivity);
		masterContainer.addView(gameView);
	}
}
