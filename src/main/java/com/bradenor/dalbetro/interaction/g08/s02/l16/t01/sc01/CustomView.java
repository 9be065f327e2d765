/*
 * Builds a view that hosts the LightBeamGame libGDX app inside the same inflated layout as the
 * rolling-versus-sliding screen. The constructor inflates the layout without a parent and gets a
 * libGDX configuration from ViewHelper for this view and the container. It sets two multisample
 * samples, lets the activity prepare for a libGDX screen and flags the screen as active in
 * MSConstants. It then adds the activity's rendering view for the app to the LinearLayout host.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01;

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
	public RelativeLayout rootContainer = null;
	public LayoutInflater mInflater = null;

	public ScreenBrowseActivity activity = null;
	public LightBeamGame app;
	public MediaPlayer mp = null;

	public DisplayMetrics metrics = null;

	public CustomView(ScreenBrowseActivity context) {
		super(context.getApplicationContext());
		this.activity = context;

		mInflater = (LayoutInflater) (activity.getApplicationContext())
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.rollingvssliding_activity, null);

		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		cfg.numSamples = 2;

		activity.onPrepareGdxScreen();
		// This line needs Gdx.app to be non-null already, because this view's own app is only
		// registered by the initializeForView call below.
		Gdx.app.log("sample_user", "custom view");
		MSConstants.gdxScreenActive = true;
		app = new LightBeamGame();
		// initializeForView reads cfg, so numSamples has to be set before this call.
		View v = activity.initializeForView(app, cfg);
		((LinearLayout) findViewById(R.id.rollingvsslidingactivity)).addView(v);
	}

}
