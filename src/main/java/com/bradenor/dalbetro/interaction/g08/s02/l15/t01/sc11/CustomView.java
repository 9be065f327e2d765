/*
 * Hosts the Sismograph libGDX application inside an Android view. It inflates a layout and builds
 * a libGDX configuration with accelerometer input and 2 samples. It then sets a shared flag
 * marking a libGDX screen as active, has the activity create the render view, and adds that view
 * to a LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc11;

import android.content.Context;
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
    public ScreenBrowseActivity activity = null;
    public Sismograph app;
    public RelativeLayout rootContainer;
    public LayoutInflater mInflater;

    public CustomView(ScreenBrowseActivity _activity) {
        super(_activity.getApplicationContext());
        activity = _activity;
        mInflater = ( LayoutInflater ) activity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = ( RelativeLayout ) mInflater.inflate(R.layout.rollingvssliding_activity, null);

        AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
        // Needed because Sismograph reads all three accelerometer axes to draw its traces.
        cfg.useAccelerometer = true;
        cfg.numSamples = 2;
        MSConstants.isGdxScreenActive = true;
        app = new Sismograph();
        View libgdxView = _activity.initializeForView(app, cfg);
        // Called after initializeForView returns and before the render view is attached.
        _activity.onPrepareGdxScreen();
        ( ( LinearLayout ) findViewById(R.id.rollingvsslidingactivity) ).addView(libgdxView);
    }
}
