/*
 * Embeds a libGDX application in the Android screen. A layout is inflated and a configuration is
 * built for it with two multisample samples. The activity is then prepared and flagged as showing
 * a libGDX screen, and the View that initializeForView returns for a new BodySegmentation2a is
 * added into a LinearLayout from that layout.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc08;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
    public BodySegmentation2a app;
    public MediaPlayer mp = null;
    public DisplayMetrics metrics = null;

    public ScreenBrowseActivity activity = null;
	public LayoutInflater mInflater;

	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;

        mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
        AndroidApplicationConfiguration config =  ViewHelper.createGdxConfiguration(this, rootContainer);
        config.numSamples = 2;
        activity.onPrepareGdxScreen();
        MSConstants.isGdxScreen = true;
        app = new BodySegmentation2a();
        View view = activity.initializeForView(app, config);
        // This local shadows the rootContainer field, which keeps the inflated RelativeLayout; the
        // lookup runs through this view, so the inflated layout must already sit under it.
        LinearLayout rootContainer = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
        rootContainer.addView(view);
	}

}
