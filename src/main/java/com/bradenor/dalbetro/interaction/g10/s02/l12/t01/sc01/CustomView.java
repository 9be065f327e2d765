/*
 * Hosts the ElecricCircuit libGDX scene inside an Android layout. The constructor inflates a
 * layout and builds a libGDX configuration for it. It then lets the activity prepare, creates the
 * scene and adds the view that the activity returns into a LinearLayout.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t01.sc01;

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
    public MediaPlayer mp = null;
    public DisplayMetrics metrics = null;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    public ElecricCircuit app;

    @SuppressWarnings("deprecation")
    public CustomView(ScreenBrowseActivity ctx) {
        // The superclass receives the application context, while the activity itself is kept in
        // the field for the libGDX calls below.
        super(ctx.getApplicationContext());
        this.activity = ctx;

        mInflater = (LayoutInflater) ctx.getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
        AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
        // Requests two samples per pixel for multisample anti-aliasing on the GL surface.
        cfg.numSamples = 2;

        // Runs on the activity before the libGDX app is created and handed to initializeForView.
        ctx.onPrepareGdxScreen();
        MSConstants.va = true;
        app = new ElecricCircuit();
        View gView = ctx.initializeForView(app, cfg);
        // The lookup runs on this view, so the container must exist within this view's hierarchy
        // by now, or the cast and addView fail.
        LinearLayout container = (LinearLayout) this.findViewById(R.id.rollingvsslidingactivity);
        container.addView(gView);
    }

}
