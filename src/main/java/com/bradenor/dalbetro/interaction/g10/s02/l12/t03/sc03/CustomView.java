/*
 * Hosts the libGDX OhmsLaw scene inside an Android view. The constructor inflates a layout, builds
 * a graphics configuration through the helper, and lets the activity prepare. It then has the
 * activity create the scene's view and adds that view to a LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc03;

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

public class CustomView extends DisposableRelativeLayout {

    public ScreenBrowseActivity activity = null;
    public RelativeLayout rootContainer;
    public LayoutInflater mInflater;
    public OhmsLaw app;

    public MediaPlayer mp = null;
    public DisplayMetrics metrics = null;

    public CustomView(ScreenBrowseActivity act) {
        super(act.getApplicationContext());
        activity = act;

        // Both the super call and the inflater use the application context, not the activity
        // itself.
        mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
        AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this, rootContainer);
        // Requests two multisample buffers so that drawn edges are smoothed.
        config.numSamples = 2;
        // The activity is told to prepare before initializeForView creates the game view from it.
        activity.onPrepareGdxScreen();
        MSConstants.va = true;

        app = new OhmsLaw();
        View gameView = activity.initializeForView(app, config);
        // The container is looked up in this view's own hierarchy, not in rootContainer.
        LinearLayout layout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
        layout.addView(gameView);

    }
}
