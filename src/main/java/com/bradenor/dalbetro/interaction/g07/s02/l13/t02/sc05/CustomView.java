/*
 * Embeds a MeasuringSpeed libGDX application in this layout and keeps it in app, so code holding
 * the view can reach the running instance. Construction inflates the container, builds a
 * configuration via ViewHelper and prepares the activity. It then creates the game's View and
 * appends it to the LinearLayout with id rollingvsslidingactivity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t02.sc05;

import android.content.Context;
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
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    public ScreenBrowseActivity activity = null;
    public MeasuringSpeed app;
    public CustomView(ScreenBrowseActivity activity)
    {
        super(activity.getApplicationContext());
        this.activity = activity;

        mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);


        AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
        cfg.numSamples = 2;
        // Here onPrepareGdxScreen runs before MSConstants.isGdxScreen is set, the reverse of the
        // order in the other CustomView classes.
        activity.onPrepareGdxScreen();
        MSConstants.isGdxScreen=true;
        app = new MeasuringSpeed();
        View screenLiveWire = activity.initializeForView(app, cfg);
        ((LinearLayout) findViewById(R.id.rollingvsslidingactivity)).addView(screenLiveWire);
    }
}
