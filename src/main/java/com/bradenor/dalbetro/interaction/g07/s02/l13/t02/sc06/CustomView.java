/*
 * Hosts a UnitsScreen libGDX application inside this layout. The constructor inflates the
 * container layout and derives a configuration from this view and that container through
 * ViewHelper. It sets the global isGdxScreen flag and prepares the activity. Finally it creates
 * the game's View and appends it to the LinearLayout with id rollingvsslidingactivity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t02.sc06;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;
import app.result.UnitsScreen;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    public ScreenBrowseActivity activity = null;
    public CustomView(ScreenBrowseActivity activity)
    {
        super(activity.getApplicationContext());
        this.activity = activity;

        mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);


        AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
        // Two samples per pixel turn on multisample anti-aliasing for this game surface.
        cfg.numSamples = 2;
        MSConstants.isGdxScreen=true;
        activity.onPrepareGdxScreen();
        // The next line fails with NullPointerException if no view with id
        // rollingvsslidingactivity lies under this layout.
        View screenLiveWire = activity.initializeForView(new UnitsScreen(), cfg);
        ((LinearLayout) findViewById(R.id.rollingvsslidingactivity)).addView(screenLiveWire);
    }
}
