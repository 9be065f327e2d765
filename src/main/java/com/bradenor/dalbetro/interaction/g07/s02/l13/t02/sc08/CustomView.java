/*
 * Hosts a libGDX scene inside an Android layout. The constructor inflates a layout and attaches
 * it, then asks the activity to prepare and create a libGDX view that runs an OdometerScreen with
 * a default configuration. That view is placed in a LinearLayout from the inflated layout. The
 * constructor also sets the static flag MSConstants.va to true, which is visible to any code that
 * reads it.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t02.sc08;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.dashboard.OdometerScreen;
import app.quiz.assessment.DisposableRelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {

    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;

    public ScreenBrowseActivity activity = null;

    public CustomView(ScreenBrowseActivity pActivity) {
        super(pActivity.getApplicationContext());
        this.activity = pActivity;

         mInflater = (LayoutInflater) activity
                .getApplicationContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(
                R.layout.libgdx_activity, null);

        addView(rootContainer);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        activity.onPrepareGdxScreen();

        MSConstants.va = true;
        
        View gView = activity.initializeForView(new
                OdometerScreen(), config);
        // This lookup works only because rootContainer was added above, so findViewById can search
        // it as a child.
        LinearLayout mainLayout = (LinearLayout)findViewById(R.id.rollingvsslidingactivity);
        mainLayout.addView(gView);


    }

   
}
