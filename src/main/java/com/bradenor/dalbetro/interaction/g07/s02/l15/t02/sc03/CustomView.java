/*
 * Hosts a libGDX app inside an Android layout so the activity can show it as a View. The
 * constructor inflates a container, builds a libGDX configuration from it, lets the activity
 * prepare, sets the global running flag, and creates a MirrorReflection app. The activity turns
 * that app into a rendering view, which is then added to the LinearLayout with the
 * rollingvsslidingactivity id.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t02.sc03;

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
    public MirrorReflection app;
    public MediaPlayer mp = null;
    public DisplayMetrics metrics = null;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;

    public CustomView(ScreenBrowseActivity activity) {
        super(activity.getApplicationContext());
        this.activity = activity;
        this.mInflater = (LayoutInflater) activity
                .getApplicationContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);

        View libGDXView;

        rootContainer = (RelativeLayout) mInflater.inflate(
                R.layout.libgdx_activity, null);

        AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
        // Two samples per pixel asks the GL surface for multisample anti-aliasing.
        cfg.numSamples = 2;
        activity.onPrepareGdxScreen();
        MSConstants.gdxRunning = true;
        app = new MirrorReflection();
        libGDXView = activity.initializeForView(app, cfg);
        // findViewById searches this layout's own children, so the container holding this id must
        // already be attached here; otherwise the lookup gives null and addView fails.
        LinearLayout layout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
        layout.addView(libGDXView);
    }

}
