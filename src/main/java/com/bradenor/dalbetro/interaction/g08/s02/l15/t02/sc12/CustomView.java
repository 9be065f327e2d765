/*
 * Hosts the libGDX electroscope scene inside an Android view. The constructor inflates a layout
 * and builds a libGDX configuration through ViewHelper with the accelerometer on and 2 samples per
 * pixel for antialiasing. It then creates an ElectroscopeTestExpla, turns it into a View with the
 * activity's initializeForView, and adds that View to a LinearLayout in the layout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc12;

import android.annotation.SuppressLint;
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

    public RelativeLayout rootContainer; 								
    public LayoutInflater mInflater;								
    public ElectroscopeTestExpla app ;
    public ScreenBrowseActivity activity = null;

    @SuppressLint("InflateParams")
    public CustomView(ScreenBrowseActivity activity) {
        super(activity.getApplicationContext());

        this.activity = activity;
        mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated with no parent, so its root gets no LayoutParams from a
        // container.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
        AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this, rootContainer);


        config.useAccelerometer = true;
        config.numSamples = 2;

        MSConstants.va = true;





        app = new ElectroscopeTestExpla(); 					
        // initializeForView only sets up the libGDX surface for app; the app's create runs later
        // on the rendering thread, not during this constructor.
        View gameView = activity.initializeForView(app, config);

        activity.onPrepareGdxScreen(); 					

        ((LinearLayout) findViewById(R.id.rollingvsslidingactivity)).addView(gameView);
    }



}
