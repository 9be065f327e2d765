/*
 * Embeds a libGDX CircuitCreation scene in an Android screen. The constructor inflates a layout,
 * builds a graphics configuration from it, marks the gdx screen active in the shared MSConstants
 * flag, then lets the activity turn the scene into an Android View. That view is placed inside a
 * LinearLayout found in this view's tree.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t02.sc04;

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
    public CircuitCreation app;

    public CustomView(ScreenBrowseActivity activity) {
        super(activity.getApplicationContext());
        this.activity = activity;

        mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
        AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
        // Asks for two samples per pixel, which libGDX uses for multisample anti-aliasing of the
        // GL surface.
        cfg.numSamples = 2;
        // Prepares the activity and sets the global flag before initializeForView starts the
        // scene.
        activity.onPrepareGdxScreen();
        MSConstants.gdxScreenActive=true;
        app = new CircuitCreation();

        View view = activity.initializeForView(app, cfg);


        // The layout must already be in this view's tree; otherwise findViewById returns null and
        // addView throws.
        LinearLayout layout = (LinearLayout) this
                .findViewById(R.id.rollingvsslidingactivity);

        layout.addView(view);

    }
}
