/*
 * Hosts a libGDX scene inside an Android layout. The constructor inflates a layout, builds a Gdx
 * configuration with two samples, lets the activity prepare, sets the global gdx-screen flag, then
 * gets a view from the activity for a new BodySegmentationT2a and adds it to a LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t02.sc05;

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
    public RelativeLayout rootContainer;
    public ScreenBrowseActivity activity = null;
    public MediaPlayer mp = null;
    public DisplayMetrics metrics = null;

    public BodySegmentationT2a app;

    public LayoutInflater mInflater;

    public CustomView(ScreenBrowseActivity activity){
        // The superclass gets the application context, while the activity itself is kept for the
        // calls below.
        super(activity.getApplicationContext());

        this.activity = activity;
        mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);

        final  AndroidApplicationConfiguration configuration = ViewHelper.createGdxConfiguration(CustomView.this, rootContainer);
        // numSamples asks libGDX for two multisample anti-aliasing samples.
        configuration.numSamples = 2;

        // The activity is prepared and the flag is set before the game instance is created and
        // handed to initializeForView.
        activity.onPrepareGdxScreen();
        MSConstants.isGdxScreen = true;
        app = new BodySegmentationT2a();
        View gameView = activity.initializeForView(app, configuration);
        // Looked up through this view rather than rootContainer, which the constructor never adds
        // itself; it runs after createGdxConfiguration, which received both.
        LinearLayout layout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
        layout.addView(gameView);

    }

}
