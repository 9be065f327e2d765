/*
 * Embeds a libGDX CardGame in an Android layout. The constructor inflates the libgdx_activity
 * layout and builds a gdx configuration through ViewHelper. It then marks a gdx screen as active
 * and lets the activity prepare before it creates the game. Finally it gets the game's view from
 * the activity and adds it to the LinearLayout with id rollingvsslidingactivity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc06;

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

public class CustomView extends DisposableRelativeLayout{
	public RelativeLayout rootContainer = null;
	public ScreenBrowseActivity activity = null;
	public LayoutInflater mInflater;
	public MediaPlayer mp = null;
	public CardGame app;
	public DisplayMetrics metrics=null;

	public CustomView(ScreenBrowseActivity screenBrowseActivity) {
		super(screenBrowseActivity.getApplicationContext());
		activity = screenBrowseActivity;
		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.libgdx_activity, null);
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this,
				rootContainer);
		// Two samples asks libGDX for 2x multisample anti-aliasing.
		cfg.numSamples = 2;

		MSConstants.gdxScreenActive=true;
		activity.onPrepareGdxScreen();
		app = new CardGame();
		// The activity's initializeForView turns the game and this configuration into the view
		// that is added below.
		View gameView = activity.initializeForView(app, cfg);
		LinearLayout ll = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		ll.addView(gameView);
	}
}
