/*
 * Hosts the PullPushGame libGDX scene inside an Android view. The constructor inflates a layout,
 * builds a GDX configuration from it, has the activity turn the game listener into a View, and
 * adds that View to a LinearLayout found by ID.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc07;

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
    public RelativeLayout rootContainer;
    public ScreenBrowseActivity activity = null;
    public LayoutInflater mInflater;
    /** This is the main libGDX class */
    public PullPushGame app;
    public AndroidApplicationConfiguration cfg = null;
    public MediaPlayer mp = null;

    public CustomView(ScreenBrowseActivity context) {
        super(context.getApplicationContext());
        this.activity = context;

        mInflater = (LayoutInflater) activity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity,
                null);
        cfg = ViewHelper.createGdxConfiguration(CustomView.this,rootContainer);
        // These settings must be made before the configuration is passed to initializeForView
        // below, which builds the GDX view from it.
        cfg.useAccelerometer = true;
        cfg.numSamples = 2;
        MSConstants.va = true;

        app = new PullPushGame();
        View gdxView = activity.initializeForView(app, cfg);
        activity.onPrepareGdxScreen();
        // findViewById searches this view's own hierarchy, not rootContainer, so the LinearLayout
        // is found only if the inflated layout already sits under this view.
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
        rootLayout.addView(gdxView);
    }

}
