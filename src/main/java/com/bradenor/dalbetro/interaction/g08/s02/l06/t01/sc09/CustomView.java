/*
 * Embeds a libGDX application in an Android layout. The constructor inflates the layout, builds a
 * configuration through `ViewHelper`, and sets the accelerometer on with 2 samples. It sets the
 * shared `MSConstants.va` flag and creates the `BurningCandle9` app. The activity then turns the
 * app into a view, and that view is added to the layout's `LinearLayout`.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc09;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends RelativeLayout{
    
    public ScreenBrowseActivity activity 							= null;
    public AndroidApplicationConfiguration cfg = null;
    
    public LayoutInflater                      mInflater;   
    public RelativeLayout                      rootContainer;
    
    public BurningCandle9                      app;

    public CustomView(ScreenBrowseActivity activity)
    {
    	super(activity.getApplicationContext());
    	
    	this.activity       = activity;
        mInflater           = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer       = (RelativeLayout) mInflater.inflate(R.layout.rollingvssliding_activity, null);
        
        cfg						= ViewHelper.createGdxConfiguration(CustomView.this, rootContainer);
        cfg.useAccelerometer	= true;
		// In libGDX's configuration this requests 2 samples per pixel for multisample
		// anti-aliasing.
		cfg.numSamples			= 2;
		MSConstants.va			= true;
        
        app = new BurningCandle9();
        
        // The configuration fields are set above because they are read when the app's view is
        // created here.
        View view = activity.initializeForView(app, cfg);
        activity.onPrepareGdxScreen();
        
        // The cast throws `ClassCastException` if this id is not a `LinearLayout`.
        LinearLayout ll = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
        ll.addView(view);

    }

}
