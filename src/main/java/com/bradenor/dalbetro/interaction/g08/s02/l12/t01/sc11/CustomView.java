/*
 * Hosts a libGDX application inside an Android view. The constructor inflates a layout and builds
 * a libGDX configuration from it. The activity then turns a new KineticVsStaticShapeFriction into
 * a view, which is added to a LinearLayout looked up by id.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc11;

import android.app.Service;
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

  public LayoutInflater mInflater;
  public RelativeLayout rootContainer;
  public ScreenBrowseActivity activity = null;

  public AndroidApplicationConfiguration cfg = null;
  public KineticVsStaticShapeFriction app;
  public MediaPlayer mp = null;
  public DisplayMetrics metrics = null;

  public CustomView(ScreenBrowseActivity context) {

    // The superclass gets the application context, but the activity itself is kept, because
    // initializeForView is called on the activity.
    super(context.getApplicationContext());

    this.activity = context;
    mInflater = (LayoutInflater) context.getApplicationContext().getSystemService(
        Service.LAYOUT_INFLATER_SERVICE);

    rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);

    this.cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
    // These settings must be made before initializeForView reads cfg below. numSamples 2 requests
    // two samples per pixel for antialiasing.
    this.cfg.useAccelerometer = true;
    this.cfg.numSamples = 2;

    this.metrics = getResources().getDisplayMetrics();
    MSConstants.va = true;

    app = new KineticVsStaticShapeFriction();
    View gameView = this.activity.initializeForView(app, this.cfg);
    LinearLayout rollingvsslidingactivity=
        (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
    rollingvsslidingactivity.addView(gameView);

  }


}
