/*
 * Builds an interactive screen with two option panels. It inflates the layout, starts narration
 * and staggers entrance animations for the heading, both panels, their shadows and the captions.
 * The panels start disabled, and the narration's completion callback sets active and enables them.
 * After that, each panel's click handler checks active, plays a sound and a narration clip, hides
 * that panel's top label and shadow, and slides its description in. The active flag, the two
 * panels and the shadows are the state the constructor, the callbacks and the animation helpers
 * share.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc04;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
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
	public TextView[] text = new TextView[7];
	/**
	 * Parallel to text: the lookup loop fills text[i] from textId[i], so both arrays must keep the
	 * same length and order. Indices 0 and 1 are the captions, 2 and 3 the descriptions, 4 and 5
	 * the top labels and 6 the heading.
	 */
	public int[] textId = new int[]{
			R.id.dryCaption,
			R.id.batteryCaption,
			R.id.dryText1,
			R.id.batteryText1,
			R.id.top1,
			R.id.top2,
			R.id.heading};

	public RelativeLayout rootContainer;
	public boolean active;
	public RelativeLayout dryLay,batteryLay;
	public ImageView shadow1,shadow2;

	public CustomView(Context context)
	{
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l14_t01_sc04, null);
		addView(rootContainer);

		// The completion listener reads dryLay and batteryLay when it fires, not when it is built,
		// so those fields only need to be assigned by the time playback ends.
		playAudio("cbse_g08_s02_l14_t01_f04");

		for(int i = 0; i< text.length; i++){
			text[i] = (TextView)findViewById(textId[i]);
		}
		RelativeLayout dryText = (RelativeLayout) findViewById(R.id.DryTextLay);
		RelativeLayout batteryText = (RelativeLayout) findViewById(R.id.batteryTextLay);
		shadow1 = (ImageView)findViewById(R.id.shadow1);
		shadow2 = (ImageView)findViewById(R.id.shadow2);
		dryLay	 = (RelativeLayout) findViewById(R.id.DryLay);
		batteryLay	 = (RelativeLayout) findViewById(R.id.batteryLay);

		shadow1.setScaleType(ImageView.ScaleType.FIT_XY);
		shadow2.setScaleType(ImageView.ScaleType.FIT_XY);

		// Only the two captions, text[0] and text[1], get the rounded background with the same
		// colour in both states.
		for(int i=0;i<2;i++){
			text[i].setBackground(ResourceUtil.createColorStateDrawable("#546f7a","#546f7a",6.0f));
		}
		// Disabled until the narration completes; see playAudio.
		dryLay.setEnabled(false);
		batteryLay.setEnabled(false);
		dryLay.setBackground(ResourceUtil.createColorStateDrawable("#660099FF","#016064",6.0f));
		batteryLay.setBackground(ResourceUtil.createColorStateDrawable("#660099FF","#016064",6.0f));

		// Entrance timeline in ms: the heading drops in from 80dp above at 600, and the panels
		// scale up from their centres at 1200 and 1600. The shadows rise 10px into place at 2000
		// and 2400, and both captions rise from 80dp below at 2500.
		alphaTrans(text[6], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-80), 0,500, 600, 500, 600);
		scaleObject(dryLay, 0, 1, 0, 1, 0.5f, 0.5f, 800, 1200);
		scaleObject(batteryLay, 0, 1, 0, 1, 0.5f, 0.5f, 800, 1600);

		alphaTrans(shadow1, 0, 1, 0, 0, -10, 0,200, 2000, 200, 2000);
		alphaTrans(shadow2, 0, 1, 0, 0, -10, 0,200, 2400, 200, 2400);

		alphaTrans(text[0], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,500, 2500, 500, 2500);
		alphaTrans(text[1], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,500, 2500, 500, 2500);

		dryLay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// setClickable(false) below makes this a one-shot tap, because a view that is not
				// clickable no longer passes taps to this listener.
				if(active == true){
					ResourceUtil.playSfxSound();
					ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f04a");
					dryLay.setClickable(false);
					text[4].setVisibility(View.INVISIBLE);
					shadow1.setVisibility(View.INVISIBLE);
					// Slides the description in from 80dp to the left while fading it in, both
					// after 200ms.
					alphaTrans(dryText, 0, 1, ResourceUtil.getDpAsPixelX(-80), 0, 0, 0,500, 200, 500, 200);
				}
			}
		});

		batteryLay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(active == true){
					ResourceUtil.playSfxSound();
					batteryLay.setClickable(false);
					ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f04b");
					text[5].setVisibility(View.INVISIBLE);
					shadow2.setVisibility(View.INVISIBLE);
					// Mirrors the dry panel, except that the description enters from 80dp to the
					// right.
					alphaTrans(batteryText, 0, 1, ResourceUtil.getDpAsPixelX(80), 0, 0, 0,500, 200, 500, 200);
				}
			}
		});

		// On screen destruction, this releases the view's resources and the shared media player.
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
	 * Wraps ResourceUtil.playAudio with a completion listener. active is set true only there, so
	 * neither click handler does anything before the clip ends.
	 */
	public void playAudio(String soundUrl){
		// the layouts only react to clicks once the narration has finished
		MediaPlayer.OnCompletionListener aa = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				
				active = true;
				dryLay.setEnabled(true);
				batteryLay.setEnabled(true);
			}  
		};
		ResourceUtil.playAudio(soundUrl, aa);
	}
	/**
	 * Fades view from alpha1 to alpha2 over adur ms after aofs, and moves it from (x, y) to (x1,
	 * y1) in pixels over tdur ms. The translate and its offset tofs go through ViewHelper, which
	 * returns the set both run in. The view is made visible first so that elements hidden in the
	 * layout can appear.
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
	/**
	 * Scales X from a to b and Y from c to d about a pivot at fraction (e, f) of the view's own
	 * size, so 0.5f, 0.5f grows it from its centre. The scale runs for dur ms after a delay of
	 * soff.
	 */
	public void scaleObject(final View view,float a,float b,float c,float d,float e,float f,int dur,int soff){
		ScaleAnimation scale = new ScaleAnimation(a, b, c, d, Animation.RELATIVE_TO_SELF, e, Animation.RELATIVE_TO_SELF, f);
		scale.setDuration(dur);
		scale.setStartOffset(soff);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(scale);
	}
}
