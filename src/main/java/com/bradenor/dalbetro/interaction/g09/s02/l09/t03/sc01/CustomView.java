/*
 * Builds a screen that hosts a libGDX app, here an ImpactOfMomentum instance, inside a view
 * inflated from a layout. The constructor does all the work in a fixed order. It inflates the root
 * layout and has ViewHelper build a configuration from this view and that root. It then sets the
 * static MSConstants.va flag and lets the activity prepare. Last, it asks the activity to turn app
 * and the configuration into a View, which it adds to a LinearLayout found by id.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc01;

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
	/********************************
	 * VARIABLE DECLARATIONS *
	 ********************************/

	public LayoutInflater mInflater;
	public ImpactOfMomentum app;
	public RelativeLayout rootContainer;
	public ScreenBrowseActivity activity = null;
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	/********************************
	 * CONSTRUCTORS SEGMENT *
	 ********************************/

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;

		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);

		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		// numSamples is libGDX's multisample anti-aliasing count, so 2 requests two samples per
		// pixel.
		cfg.numSamples = 2;
		MSConstants.va=true;
		activity.onPrepareGdxScreen();
		app = new ImpactOfMomentum();

		// initializeForView runs only after cfg is fully set and onPrepareGdxScreen has returned.
		View v = activity.initializeForView(app, cfg);

		// findViewById searches this view's own tree, so the id must be reachable from here; if it
		// is not, the cast yields null and addView throws.
		LinearLayout ll = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		ll.addView(v);
	}
}
