/*
 * Shows a two-level picker, built from its own layout, whose labels read Level 1 and Level 2 with
 * an enlarged digit. The constructor inflates and attaches the layout, looks up both labels, sets
 * their text and starting background, and binds a click handler to each. A click paints that label
 * a highlight color and calls ResourceUtil.requestStateW with 1 or 2. A screen-destroy callback,
 * registered last, calls disposeAll and then releases the media player.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc05;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT1_03Chemical extends DisposableRelativeLayout{
	
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public TextView  level1T1_03TxtVw, level2T1_03TxtVw; 
	public RelativeLayout.LayoutParams poUpLayoutparams;
	
	public CustomViewT1_03Chemical(Context context) {
		super(context);
		inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l01_t01_03, null);
		addView(rootContainer);

		
		level1T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvlevel1T1_03);
		level2T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvlevel2T1_03);
	
		level1T1_03TxtVw.setText(Html.fromHtml("Level <big><big><big>1</big></big></big>"));
		level2T1_03TxtVw.setText(Html.fromHtml("Level <big><big><big>2</big></big></big>"));
		
		// These calls call setOnClickListener on the label fields, so they must follow the
		// findViewById lookups above or they would throw a NullPointerException.
		BtnLevel1Click();
		BtnLevel2Click();
		
		// Nothing in this class restores this color after a tap, so a tapped label keeps the
		// highlight until the view is rebuilt.
		level1T1_03TxtVw.setBackgroundColor(Color.parseColor("#fcefba"));
		level2T1_03TxtVw.setBackgroundColor(Color.parseColor("#fcefba"));
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
					@Override
					public void onScreenDestroy() {
						disposeAll();
						ResourceUtil.releaseMediaPlayer();
					}
		 });
	}
	private void BtnLevel1Click() {
		level1T1_03TxtVw.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				level1T1_03TxtVw.setBackgroundColor(Color.parseColor("#6dcff6"));
				ResourceUtil.requestStateW(Integer.valueOf(1));
			}
		});
	}

	private void BtnLevel2Click() {
		level2T1_03TxtVw.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				level2T1_03TxtVw.setBackgroundColor(Color.parseColor("#6dcff6"));
				ResourceUtil.requestStateW(Integer.valueOf(2));
			}
		});
	}
}
