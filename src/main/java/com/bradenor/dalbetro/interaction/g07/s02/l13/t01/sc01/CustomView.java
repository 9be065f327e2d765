/*
 * Hosts a libGDX MotionGame inside this layout. The constructor inflates a layout, builds a libGDX
 * configuration from it, has the activity prepare and then create the game view, and adds that
 * view to a LinearLayout found within this view.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc01;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.motion.screen.MotionGame;
import app.quiz.assessment.DisposableRelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {
	public ScreenBrowseActivity activity = null;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;

	public CustomView(ScreenBrowseActivity context) {
		super(context.getApplicationContext());
		this.activity = context;

		mInflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);

		AndroidApplicationConfiguration config = ViewHelper.createGdxConfiguration(this, rootContainer);
		MSConstants.va = true;
		// onPrepareGdxScreen runs before initializeForView, and the configuration is complete
		// before it is passed in.
		context.onPrepareGdxScreen();
		View view = context.initializeForView(new MotionGame(), config);
		// The id is looked up from this view; if it is not found, addView throws a
		// NullPointerException.
		LinearLayout layout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		layout.addView(view);

	}
}
