/*
 * Inflates a layout resource and gets a libGDX configuration for it with accelerometer input and
 * 2-sample antialiasing. It then starts a MyGdxFric01 application in a view and adds that view to
 * a LinearLayout found inside this layout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc01;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends RelativeLayout {

    public ScreenBrowseActivity activity = null;
    public RelativeLayout rootContainer;
    public LayoutInflater mInflater;
    public AndroidApplicationConfiguration cfg = null;
    public MediaPlayer mp = null;
    public MyGdxFric01 app;

    
    public CustomView(ScreenBrowseActivity activity) {
        super(activity.getApplicationContext());
        this.activity = activity;
        mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, so the root element's layout parameters are not applied here.
        rootContainer = (RelativeLayout)mInflater.inflate(R.layout.rollingvssliding_activity, null);
        
        cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
        cfg.useAccelerometer = true;
        cfg.numSamples = 2;

		MSConstants.gdxViewActive = true;
        app = new MyGdxFric01();
        // The view is added below to a LinearLayout found in this view's own hierarchy, which must
        // hold it by then, or the lookup returns null and addView throws.
        View mview = activity.initializeForView(app, cfg);
        activity.onPrepareGdxScreen();
        (((LinearLayout) findViewById(R.id.rollingvsslidingactivity))).addView(mview);
    }
}
