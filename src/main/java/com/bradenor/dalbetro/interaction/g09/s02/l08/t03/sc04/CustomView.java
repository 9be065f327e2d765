/*
 * Builds an Android view that hosts a libGDX scene: it inflates the libgdx_activity layout, takes
 * a ViewHelper configuration with 2x multisampling, marks libGDX as running, lets the activity
 * prepare, and then asks the activity to wrap a new RatOfChangeOfVelocity listener in a view that
 * is placed in a LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t03.sc04;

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
    public ScreenBrowseActivity activity=null;

    public RelativeLayout rootContainer;
    public MediaPlayer mp=null;
    public DisplayMetrics metrics=null;

    public RatOfChangeOfVelocity app;
    public LayoutInflater mInflater;

    public CustomView(final ScreenBrowseActivity parentActivity) {

        super(parentActivity.getApplicationContext());
        activity = parentActivity;
        mInflater=(LayoutInflater)activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootContainer=(RelativeLayout)mInflater.inflate(R.layout.libgdx_activity, null);

        AndroidApplicationConfiguration configuration = ViewHelper.createGdxConfiguration(this,rootContainer);

        // 2x multisample anti-aliasing
        configuration.numSamples = 2;

        // Setting the flag and calling onPrepareGdxScreen both happen before initializeForView, so
        // the activity is ready before the libGDX view is built.
        MSConstants.gdxRunning = true;
        activity.onPrepareGdxScreen();


        app = new RatOfChangeOfVelocity();
        View gameView = activity.initializeForView(app, configuration);

        // The lookup only covers this layout's descendants; a missing id gives null, and addView
        // then throws.
        LinearLayout layout =(LinearLayout)findViewById(R.id.rollingvsslidingactivity);
        layout.addView(gameView);


    }
}
