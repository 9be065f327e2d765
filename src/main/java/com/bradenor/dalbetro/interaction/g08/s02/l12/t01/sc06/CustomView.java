/*
 * Hosts a libGDX simulation inside an inflated Android layout. The constructor inflates the
 * layout, builds a libGDX configuration with accelerometer input and two-sample antialiasing, sets
 * a shared flag, and then has the activity create the game view for a new KineticVsStaticFriction,
 * which it adds to a LinearLayout looked up by id.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc06;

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
	public ScreenBrowseActivity activity = null;
	public AndroidApplicationConfiguration cfg = null;
	public KineticVsStaticFriction app;
	public MediaPlayer mp = null;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public DisplayMetrics metrics = null;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the root's layout attributes are not applied until it
		// is attached somewhere.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);
		cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		cfg.useAccelerometer = true;
		cfg.numSamples = 2;
		metrics = getResources().getDisplayMetrics();
		Gdx.app.log("alex", "custom view");
		MSConstants.va = true;
		app = new KineticVsStaticFriction();
		// The LinearLayout is looked up through this view, so it must already be in this view's
		// hierarchy; if it is missing, the cast result is null and addView throws.
		View gameView = activity.initializeForView(app, cfg);
		((LinearLayout) this.findViewById(R.id.rollingvsslidingactivity))
				.addView(gameView);
	}
}
