/*
 * Embeds a libGDX game in an Android view, all inside the constructor. It inflates a layout,
 * builds a gdx configuration through ViewHelper and asks for two multisampling samples. It sets
 * the MSConstants.va flag before and after the activity's onPrepareGdxScreen, and only then hands
 * a new Corrosion to the activity's initializeForView. The returned game view goes into a
 * LinearLayout looked up by id.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l03.t05.sc01;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class CustomView extends DisposableRelativeLayout {
	
	public RelativeLayout rootContainer;
	
	public ScreenBrowseActivity activity = null;
	public LayoutInflater mInflater;
	
	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	public Corrosion app;
	
	public CustomView(ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.libgdx_activity, null);
		
		AndroidApplicationConfiguration cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		cfg.numSamples = 2;
		MSConstants.va = true;
		activity.onPrepareGdxScreen();
		MSConstants.va = true;
		app = new Corrosion();
		View gameView = activity.initializeForView(app, cfg);
		
		// findViewById searches this view's own hierarchy, not rootContainer, and inflate with a
		// null parent does not attach rootContainer, so the id must already sit under this view;
		// if it is missing, layout is null and addView throws.
		LinearLayout layout = (LinearLayout) findViewById(R.id.rollingvsslidingactivity);
		layout.addView(gameView);
		
		ResourceUtil.forceGcAndNotify();
	}
}
