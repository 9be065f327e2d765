/*
 * Builds the Android view that hosts the moon animation. It inflates a layout and gets a libGDX
 * configuration for it. It then starts a MoonRevolution through the activity and adds the returned
 * GL view into a LinearLayout of that screen, all within the constructor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc06;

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

    public MoonRevolution app;
    public LayoutInflater mInflater;
    public ScreenBrowseActivity activity = null;
    public AndroidApplicationConfiguration cfg = null;
    public RelativeLayout rootContainer;

    public CustomView(ScreenBrowseActivity activity) {
        super(activity.getApplicationContext());
        this.activity = activity;
        mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
        cfg = ViewHelper.createGdxConfiguration(this, rootContainer);

        // Turns on accelerometer input and asks for two multisample samples, which smooths the
        // edges of the drawn circle and lines.
        cfg.useAccelerometer = true;
        cfg.numSamples = 2;
        MSConstants.gdxViewActive = true;
        app = new MoonRevolution();

        View gameView = activity.initializeForView(app, cfg);
        // findViewById searches this view's own hierarchy, so the LinearLayout must already be
        // reachable from it at this point.
        LinearLayout addViewLayout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
        addViewLayout.addView(gameView);
    }

}
