/*
 * Hosts a libGDX animation inside this screen. It inflates a layout and builds a configuration
 * from it through ViewHelper, with the accelerometer and 2-sample antialiasing enabled. It marks a
 * gdx screen as active in MSConstants. It then has the activity create the rendering view for an
 * EyeAnimation and adds that view to a LinearLayout found by id.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc06;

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

    public ScreenBrowseActivity activity = null;
    public AndroidApplicationConfiguration cfg = null;
    public EyeAnimation app;
    public MediaPlayer mp = null;
    public DisplayMetrics metrics = null;

    public RelativeLayout rootContainer;
    public LayoutInflater mInflater;

    public CustomView(ScreenBrowseActivity activity) {
        // The layout is built on the application context rather than on the activity itself.
        super(activity.getApplicationContext());

        this.activity = activity;
        mInflater = (LayoutInflater) activity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootContainer = (RelativeLayout) mInflater.inflate(
                R.layout.rollingvssliding_activity, null);


        cfg = ViewHelper.createGdxConfiguration(this, rootContainer);

        cfg.useAccelerometer = true;
        // Two samples per pixel for multisample antialiasing.
        cfg.numSamples = 2;
        metrics = getResources().getDisplayMetrics();
        Gdx.app.log("rowan", "custom view");
        // Set before initializeForView, so the flag is already true while the gdx view is being
        // created.
        MSConstants.gdxScreenActive = true;
        app = new EyeAnimation();
        View view = activity.initializeForView(app, cfg);



        // The lookup searches this view's own hierarchy, so it finds the container only after
        // rootContainer has been attached beneath this view.
        LinearLayout m = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
        m.addView(view);
    }

}
