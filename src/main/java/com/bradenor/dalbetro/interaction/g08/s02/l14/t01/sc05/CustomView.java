/*
 * Builds a static summary screen by inflating the layout also used by the sc04 CustomView and
 * repurposing it. Several labels, the shadows and the cell image are hidden, the compass image is
 * shown with a loaded bitmap, and the captions, descriptions and heading get new text. Both
 * description panels then slide in from opposite sides, and two tick images fade in later. There
 * are no click handlers: the constructor starts narration, runs the animations and registers
 * cleanup for when the screen is destroyed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc05;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout
{
	public TextView[] text = new TextView[10];
	/**
	 * Parallel to text and filled in the same order by the lookup loop: 0 and 1 are captions, 2
	 * and 3 the dry descriptions, 4 to 6 the battery descriptions, 7 the heading, and 8 and 9 the
	 * top labels.
	 */
	public int[] textId = new int[]{
			R.id.dryCaption,
			R.id.batteryCaption,
			R.id.dryText1,
			R.id.dryText2,
			R.id.batteryText1,
			R.id.batteryText2,
			R.id.batteryText3,
			R.id.heading,
			R.id.top1,
			R.id.top2	
	};

	public RelativeLayout rootContainer;
	public boolean active;
	public RelativeLayout dryLay,batteryLay;
	public ImageView shadow1,shadow2,tick1,tick2;

	public CustomView(Context context)
	{
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


		// Reuses the sc04 layout resource, so every id looked up below must exist in that layout.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l14_t01_sc04, null);
		addView(rootContainer);

		// Narration plays without a completion listener, so nothing on this screen waits for it to
		// end.
		ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f05");

		for(int i = 0; i< text.length; i++){
			text[i] = (TextView)findViewById(textId[i]);
		}
		shadow1 = (ImageView)findViewById(R.id.shadow1);
		shadow2 = (ImageView)findViewById(R.id.shadow2);
		tick1 = (ImageView)findViewById(R.id.tick1);
		tick2 = (ImageView)findViewById(R.id.tick2);
		ImageView DryCell	 = (ImageView) findViewById(R.id.dryCell);
		ImageView compass	 = (ImageView) findViewById(R.id.magneticCompass);
		dryLay	 = (RelativeLayout) findViewById(R.id.DryLay);
		batteryLay	 = (RelativeLayout) findViewById(R.id.batteryLay);
		RelativeLayout dryText = (RelativeLayout) findViewById(R.id.DryTextLay);
		RelativeLayout batteryText = (RelativeLayout) findViewById(R.id.batteryTextLay);

		// Hides the parts of the reused layout this screen does not show: both shadows, text[3],
		// text[6], the top labels text[8] and text[9], and the cell image. The compass takes the
		// cell image's place.
		shadow1.setVisibility(View.INVISIBLE);
		shadow2.setVisibility(View.INVISIBLE);
		text[6].setVisibility(View.INVISIBLE);
		text[3].setVisibility(View.INVISIBLE);
		text[8].setVisibility(View.INVISIBLE);
		text[9].setVisibility(View.INVISIBLE);
		DryCell.setVisibility(View.INVISIBLE);
		compass.setVisibility(View.VISIBLE);

		text[0].setText("Magnetic compass");
		// Loads the compass bitmap by name through ResourceUtil and wraps it so it can be used as
		// a background.
		compass.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_01")));
		for(int i=0;i<2;i++){
			text[i].setBackground(ResourceUtil.createColorStateDrawable("#546f7a","#546f7a",6.0f));
		}
		dryLay.setBackground(ResourceUtil.createColorStateDrawable("#660099FF","#016064",6.0f));
		batteryLay.setBackground(ResourceUtil.createColorStateDrawable("#660099FF","#016064",6.0f));

		text[2].setText("Deviates even with the weakest current");
		text[4].setText("Generates a higher voltage");
		text[5].setText("Useful for detecting even poor conductors of electricity");
		text[7].setText("The Final Choice of Equipment");

		// The descriptions slide in while fading: battery from 80dp to the right at 1300ms, dry
		// from 80dp to the left at 1000ms.
		alphaTrans(batteryText, 0, 1, ResourceUtil.getDpAsPixelX(80), 0, 0, 0,500, 1300, 500, 1300);
		alphaTrans(dryText, 0, 1, ResourceUtil.getDpAsPixelX(-80), 0, 0, 0,500, 1000, 500, 1000);

		// Both translations cover zero distance, so the ticks only fade in, tick2 at 3000ms and
		// tick1 at 4000ms. Their translate offsets have no visible effect.
		alphaTrans(tick2, 0, 1,0, 0, 0, 0, 500, 3000, 500, 2000);
		alphaTrans(tick1, 0, 1,0, 0, 0, 0, 500, 4000, 500, 2600);

		
		// Frees this view's resources and the shared media player when the screen is destroyed.
		ResourceUtil.ScreenDestroyListener screenDestroyListener = new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();					
			}
		};
		ResourceUtil.setScreenDestroyListener(screenDestroyListener);
		ResourceUtil.forceGcAndNotify();
	}

	
	
	/**
	 * Same fade-and-slide helper as on the sc04 screen: alpha changes over adur after aofs, and
	 * the translate runs from (x, y) to (x1, y1) in pixels over tdur with offset tofs through
	 * ViewHelper. The view is made visible before the set starts.
	 */
	public void alphaTrans(final View view,float alpha1,float alpha2,float x,float x1,float y,float y1,int adur,int aofs,int tdur,int tofs)
	{
		AlphaAnimation alpha = new AlphaAnimation(alpha1, alpha2);
		alpha.setDuration(adur);
		alpha.setStartOffset(aofs);
		TranslateAnimation translate = new TranslateAnimation(x, x1, y, y1);
		translate.setDuration(tdur);
		AnimationSet set = ViewHelper.translateAnimationSet(translate, tofs, true, alpha);
		set.addAnimation(translate);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(set);
	}
	
	

}
