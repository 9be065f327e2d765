/*
 * Hosts a libGDX scene inside an Android view. The constructor inflates a layout and builds a
 * libGDX configuration. It then creates a TreatingInfection app, asks the activity for the view
 * that renders it and places that view in a LinearLayout found by id. All of this runs in the
 * constructor, so the activity must be able to initialise a libGDX view when this is built.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t03.sc02;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {
    public ScreenBrowseActivity activity= null;
    public TreatingInfection app;
    public MediaPlayer mp=null;
    public DisplayMetrics metrics=null;
    public RelativeLayout rootContainer;
    public LayoutInflater mInflater;
    public CustomView(ScreenBrowseActivity act){
        super(act.getApplicationContext());
        activity= act;
        mInflater = (LayoutInflater) act.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);

        AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
        // Requests two samples per pixel for multisample anti-aliasing.
        cfg.numSamples = 2;

        // The activity is prepared and the shared flag is set before the app exists and is passed
        // to initializeForView.
        activity.onPrepareGdxScreen();
        MSConstants.va= true;

        app=new TreatingInfection();

        View content = activity.initializeForView(app, cfg);
        // Looks up the id in this view's own hierarchy, not in rootContainer, so it must already
        // exist under this; a null result would make addView throw.
        LinearLayout lt = (LinearLayout) this.findViewById(R.id.rollingvsslidingactivity);
        lt.addView(content);
    }

}
