/*
 * Hosts a libGDX scene inside an Android view. The constructor inflates the layout and gets a
 * libGDX configuration from ViewHelper for this view and that layout. It notifies the activity,
 * sets the shared MSConstants.va flag and asks the activity to create the rendering view for a
 * Topic3Screen10 app. That rendering view is then added to a LinearLayout in the layout.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc10;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {
    public ScreenBrowseActivity activity = null;

    public MediaPlayer mp = null;

    public RelativeLayout rootContainer;
    public Topic3Screen10 app;
    public LayoutInflater mInflater;
    public DisplayMetrics metrics = null;

    @SuppressWarnings("deprecation")
	public CustomView(ScreenBrowseActivity act) {
	    super(act.getApplicationContext());
	    this.activity = act;

	    mInflater = (LayoutInflater) act.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	    rootContainer = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);

	    AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this,rootContainer);
	    // Requests two samples per pixel for multisample antialiasing of the libGDX surface.
	    config.numSamples=2;

	    activity.onPrepareGdxScreen();
	    Gdx.app.log("dev", "custom view");

	    MSConstants.va = true;

	    app = new Topic3Screen10();// ROLLING MOTION

	    View instance = activity.initializeForView(app, config);// gdx
		// rootContainer is never passed to addView in this constructor, so this lookup on the view
		// itself relies on createGdxConfiguration having attached it.
		LinearLayout pl = (LinearLayout) this.findViewById(R.id.rollingvsslidingactivity);
		pl.addView(instance);
	}
}
