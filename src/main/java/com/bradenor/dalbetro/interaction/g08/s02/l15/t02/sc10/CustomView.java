/*
 * Builds the Android view that hosts the libGDX ElectricShock app. It inflates a layout, makes a
 * graphics configuration with accelerometer input on, has the activity turn the app into a render
 * view, and adds that view to a container in the layout, all inside the constructor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc10;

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
    public RelativeLayout rootContainer;
    public LayoutInflater mInflater;
    public ElectricShock app;

    public CustomView(ScreenBrowseActivity activity) {
        super(activity.getApplicationContext());
        this.activity = activity;

        mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);

        AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this, rootContainer);
        config.useAccelerometer = true;
        MSConstants.va = true;

        app = new ElectricShock();

        View gameView = activity.initializeForView(app, config);

        activity.onPrepareGdxScreen();
        // The lookup runs on this view, not on rootContainer, so the container must already be
        // attached beneath it by now; a null result would make addView throw.
        LinearLayout ll = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
        ll.addView(gameView);
    }
}
