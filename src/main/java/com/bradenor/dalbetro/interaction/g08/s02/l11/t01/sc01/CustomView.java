/*
 * Android view that hosts the libGDX PhysicsGame: it inflates a layout, builds the Gdx
 * configuration with accelerometer input and 2 multisample samples, asks the activity for the
 * game's GL view, and adds that view to a LinearLayout from the layout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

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
    public LayoutInflater mInflater;
    public MediaPlayer mp = null;
    public RelativeLayout rootContainer;
    public AndroidApplicationConfiguration cfg = null;
    public PhysicsGame app;

    public CustomView(ScreenBrowseActivity activity) {
        super(activity.getApplicationContext());
        this.activity = activity;
        mInflater = (LayoutInflater) activity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(
                R.layout.rollingvssliding_activity, null);
        cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
        cfg.useAccelerometer = true;
        cfg.numSamples = 2;
        MSConstants.va = true;

        app = new PhysicsGame();
        // Set up the GLSurfaceView

        View playView = activity.initializeForView(app, cfg);
        activity.onPrepareGdxScreen();

        // findViewById searches this view's own children, not rootContainer, so the layout must
        // already be attached under this view at this point.
        LinearLayout container = (LinearLayout) this
                .findViewById(R.id.rollingvsslidingactivity);
        container.addView(playView);
    }

}
