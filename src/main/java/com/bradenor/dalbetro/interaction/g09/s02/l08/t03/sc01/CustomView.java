/*
 * Embeds a VelocityGame libGDX application in an Android view, handing the application the
 * activity itself. The constructor inflates a container layout and builds a GL configuration from
 * it through ViewHelper. It then lets the activity prepare for a libGDX screen, raises the shared
 * MSConstants.isLibgdxScreen flag and gets the application's view from the activity. That view
 * goes into the LinearLayout with id rollingvsslidingactivity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t03.sc01;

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

    public ScreenBrowseActivity activity = null;
    public MediaPlayer mp = null;

    public VelocityGame app;
    public DisplayMetrics metrics = null;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;

    public CustomView(ScreenBrowseActivity activity) {
        super(activity.getApplicationContext());

        View view;
        this.activity = activity;
        mInflater = (LayoutInflater) activity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so this container joins no hierarchy until something
        // attaches it.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
        AndroidApplicationConfiguration configuration = ViewHelper.createGdxConfiguration(this, rootContainer);
        // Asks for two samples per pixel, giving multisample antialiasing on the GL surface.
        configuration.numSamples = 2;

        /* PREPARE libGDX SCREEN */
        activity.onPrepareGdxScreen();
        MSConstants.isLibgdxScreen = true;
        app = new VelocityGame(activity);
        view = activity.initializeForView(app, configuration);

        // findViewById searches only this view and its descendants, so the lookup relies on the
        // inflated container being attached here by now; otherwise ll is null.
        LinearLayout ll = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
        ll.addView(view);
    }

}
