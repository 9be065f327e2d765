/*
 * Embeds a libGDX rendering surface in an Android layout, all within the constructor. It inflates
 * the layout and builds a GDX configuration. It then tells the activity and a global flag that a
 * GDX screen is starting. Finally the activity creates the GDX view for a TransferOfHeat app,
 * which is added to the layout's linear container.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t04.sc12;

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

/*This class shows the libgdx view to screen*/
public class CustomView extends DisposableRelativeLayout {
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public ScreenBrowseActivity activity = null;

	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	public TransferOfHeat app;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;

		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);

		AndroidApplicationConfiguration config = ViewHelper
				.createGdxConfiguration(this, rootContainer);
		// Requests 2 multisample anti-aliasing samples for the GDX surface.
		config.numSamples = 2;
		// The activity is prepared and the flag set before initializeForView creates the GDX view.
		activity.onPrepareGdxScreen();
		MSConstants.gdxScreenActive = true;
		app = new TransferOfHeat();

		View gdx_view = activity.initializeForView(app, config);
		// The lookup searches this view's hierarchy, so the container id must be present there;
		// otherwise findViewById returns null and addView fails.
		LinearLayout content = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		content.addView(gdx_view);
	}
}
