/*
 * Hosts a libGDX scene inside an inflated layout. It inflates the layout, builds a libGDX
 * configuration from it, creates the scene, has the activity turn it into a view, and adds that
 * view to a linear layout found by id, all within the constructor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc09;

import android.app.Activity;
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

    public LayoutInflater mInflater;
    public ScreenBrowseActivity activity = null;
    public RelativeLayout rootContainer;
    public KineticVsStaticWeightFriction app;
    public AndroidApplicationConfiguration cfg = null;
    public MediaPlayer mp = null;
    public DisplayMetrics metrics = null;

    public CustomView(ScreenBrowseActivity activity) {
        super(activity.getApplicationContext());
        this.activity = activity;
        mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, so nothing here attaches it; the later findViewById on this
        // view finds the linear layout only if it is attached by then.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
        cfg = ViewHelper.createGdxConfiguration(this, rootContainer);

        // Turns on accelerometer input and asks for two samples per pixel of multisample
        // anti-aliasing.
        cfg.useAccelerometer = true;
        cfg.numSamples = 2;

        metrics = getResources().getDisplayMetrics();
        MSConstants.va = true;
        app = new KineticVsStaticWeightFriction();

        // The configuration must be fully set before this call, which wraps the scene into an
        // Android view.
        View gameView = activity.initializeForView(app, cfg);


        LinearLayout mRlLayout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
        mRlLayout.addView(gameView);
    }


}
