/*
 * Hosts the libgdx Screen7 animation inside an Android layout. The constructor inflates a layout,
 * builds a libgdx configuration through ViewHelper and marks a libgdx screen as active in
 * MSConstants. It then has the activity turn Screen7 into a View and places that View into the
 * layout's LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc07;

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

    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    public ScreenBrowseActivity activity = null;
    public AndroidApplicationConfiguration cfg = null;
    public Screen7 app;

    public CustomView(ScreenBrowseActivity activity) {
        super(activity.getApplicationContext());
        this.activity = activity;
        mInflater = (LayoutInflater) activity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
        cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
        
        cfg.useAccelerometer = true; // Enable accelerometer. 
		cfg.numSamples = 2; // number of samples for Multisample antialiasing. The higher the number the more CPU and GPU intensive the method is but the better the graphical quality.
		MSConstants.libgdxScreenActive = true;
        app = new Screen7();
        // initializeForView wraps Screen7 in a View whose GL surface calls its create and render,
        // and that View is built from cfg, so cfg is fully set up before this call.
        View v = activity.initializeForView(app, cfg);
        
        // findViewById searches this view's own children, so the inflated container has to be part
        // of this view by now for the lookup to return the LinearLayout.
        LinearLayout rollingvsslidingactivity = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		rollingvsslidingactivity.addView(v);
    }
}
