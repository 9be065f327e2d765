/*
 * Hosts a BalanceUnbalanceForce libGDX app inside an Android layout so it can be returned as an
 * ordinary View. The constructor does everything once: it inflates libgdx_activity, builds a
 * configuration from this view and that layout, and prepares the activity. It then creates the app
 * without arguments, has the activity initialize it, and adds the resulting view to the
 * LinearLayout with id rollingvsslidingactivity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t01.sc01;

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
    public BalanceUnbalanceForce app;
    public MediaPlayer mp = null;
    public DisplayMetrics metrics = null;

    public CustomView(ScreenBrowseActivity screenBrowseActivity){
        // Built on the application context; the activity is stored separately for the gdx calls.
        super(screenBrowseActivity.getApplicationContext());

        activity = screenBrowseActivity;
        mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
        AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
        // Two samples per pixel for multisample anti-aliasing.
        cfg.numSamples = 2;
        activity.onPrepareGdxScreen();
        MSConstants.va=true;
        app = new BalanceUnbalanceForce();
        // Returns the View that renders the app; it is created after onPrepareGdxScreen.
        View gameView = activity.initializeForView(app,cfg);
        // The lookup covers only this view's hierarchy, and the id must be a LinearLayout there;
        // otherwise the cast or addView throws.
        LinearLayout relativeparent = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
        relativeparent.addView(gameView);


    }
}
