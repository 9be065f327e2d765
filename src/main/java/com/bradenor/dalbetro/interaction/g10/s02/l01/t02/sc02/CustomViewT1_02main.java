/*
 * Builds a screen with two tappable labels, Level 1 and Level 2, from an inflated layout. The
 * constructor inflates the layout, finds both labels, gives them HTML text and a pale background,
 * attaches click handlers, and then registers a screen-destroy callback. A tap recolors the tapped
 * label and sends its level number, 1 or 2, to ResourceUtil.requestStateW. The click handlers use
 * the label fields, so those fields must be assigned before BtnLevel1Click and BtnLevel2Click run.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc02;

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

public class CustomViewT1_02main extends DisposableRelativeLayout {
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public TextView  level1T1_02TxtVw, level2T1_02TxtVw;
	
	public CustomViewT1_02main(Context context) {
		super(context);
		
		inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the root's own layout_ attributes are dropped, and addView then
		// gives it this view's default layout parameters.
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l01_t01_02main, null);
		addView(rootContainer);
		
		level1T1_02TxtVw = (TextView) rootContainer.findViewById(R.id.tvlevel1T1_02main);
		level2T1_02TxtVw = (TextView) rootContainer.findViewById(R.id.tvlevel2T1_02main);
		
		// Each big tag enlarges the text by one step, so the digit is drawn three steps larger
		// than the word Level.
		level1T1_02TxtVw.setText(Html.fromHtml("Level <big><big><big>1</big></big></big>"));
		level2T1_02TxtVw.setText(Html.fromHtml("Level <big><big><big>2</big></big></big>"));
		
		BtnLevel1Click();
		BtnLevel2Click();
		
		level1T1_02TxtVw.setBackgroundColor(Color.parseColor("#fcefba"));
		level2T1_02TxtVw.setBackgroundColor(Color.parseColor("#fcefba"));
		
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
		level1T1_02TxtVw.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				level1T1_02TxtVw.setBackgroundColor(Color.parseColor("#6dcff6"));
				ResourceUtil.requestStateW(Integer.valueOf(1));
			}
		});
	}

	private void BtnLevel2Click() {
		level2T1_02TxtVw.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				level2T1_02TxtVw.setBackgroundColor(Color.parseColor("#6dcff6"));
				ResourceUtil.requestStateW(Integer.valueOf(2));
			}
		});
	}
}
