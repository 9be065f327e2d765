/*
 * Builds an Android view that embeds the libGDX scene. The constructor inflates a layout, makes a
 * libGDX configuration through ViewHelper, has the activity create the GL view for a new
 * ManHorseInteration listener, and adds that view to the LinearLayout found under this view. The
 * configuration is finished before initializeForView, which reads it when it creates the GL view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc07;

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
    public RelativeLayout rootContainer;
    public LayoutInflater mInflater;
    public ScreenBrowseActivity activity = null;
    public AndroidApplicationConfiguration cfg = null;
    public ManHorseInteration app;
    public MediaPlayer mp = null;
    public DisplayMetrics metrics = null;

    public CustomView(final ScreenBrowseActivity activity) {
        super(activity.getApplicationContext());
        this.activity =activity;
        mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
        cfg = ViewHelper.createGdxConfiguration(this,rootContainer);
        // Accelerometer input is turned on and multisample antialiasing uses two samples; both
        // only take effect because they are set before initializeForView.
        cfg.useAccelerometer = true;
        cfg.numSamples = 2;
        metrics = this.getResources().getDisplayMetrics();
        Gdx.app.log("dana","custom view");
        MSConstants.va = true;
        app = new ManHorseInteration();
        View gameView = activity.initializeForView(app, cfg);

        // findViewById searches this view's own children; if the id is absent it returns null and
        // the addView call below throws.
        LinearLayout Rel = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
        Rel.addView(gameView);

    }
}
