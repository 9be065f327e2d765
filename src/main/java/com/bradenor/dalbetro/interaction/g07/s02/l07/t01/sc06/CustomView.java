/*
 * Builds an Android view that hosts the libGDX scene Main inside the owning activity's layout. The
 * constructor inflates the libgdx layout and gets a configuration from ViewHelper with 2x
 * multisampling. It then marks the gdx screen active and lets the activity prepare, and only after
 * that creates the game view and adds it to the container.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t01.sc06;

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

    public CustomView(ScreenBrowseActivity activity) {
        super(activity.getApplicationContext());
        this.activity = activity;
        mInflater = (LayoutInflater) activity
                .getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(
                R.layout.libgdx_activity, null);
        AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
        cfg.numSamples = 2;
        // The global flag is set before the activity hook runs and before the game view is
        // created.
        MSConstants.gdxScreenActive = true;
        activity.onPrepareGdxScreen();
        View gameView = activity.initializeForView(new Main(), cfg);

        // the gdx view goes into the rollingvsslidingactivity container
        LinearLayout layout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
        layout.addView(gameView);
    }

}
