/*
 * Shows a screen where an image shrinks into place with a bounce while fading in, then a text
 * caption rises into place, while a narration clip plays. Both animations start from the
 * constructor with offsets of 700 ms and 1800 ms. A destroy listener releases the media player and
 * disposes the views.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc23;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen23 extends DisposableRelativeLayout{
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public TextView OST;
	public ImageView thunderImg;
	
	
	public CustomViewScreen23(Context context) {
		super(context);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l15_t02_sc23, null);
		addView(rootContainer);
		thunderImg = (ImageView) rootContainer.findViewById(R.id.thunderImg);
		OST = (TextView) rootContainer.findViewById(R.id.OST);
		// Scales from 1.5x to 1x on both axes around a pivot at 30% of the width and the top edge,
		// while fading from 0 to 1 over 500 ms.
		scaleFade(thunderImg, 1.5f, 1, 1.5f, 1, 0.3f, 0f, 0, 1, 500, 700);
		// The caption starts 90 dp, converted to pixels, below its place and moves up while fading
		// in, over 300 ms starting at 1800 ms.
		transFade(OST, 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(90), 0, 300, 1800);
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l15_t02_sc23_vo");
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
	}
	
	/**
	 * toX, toY and both alphas are ints, so only whole values fit. The set shares its
	 * interpolator, so the BounceInterpolator drives both scale and fade, and the set's duration
	 * applies to both children.
	 */
	public void scaleFade(View view, float fromX, int toX,
			float fromY, int toY, float pivotX, float pivotY,
			int fromAlpha, int toAlpha, int duration,
			int offset) {
		ScaleAnimation sa = new ScaleAnimation(fromX, toX, fromY, toY,
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,
				pivotY);
		AlphaAnimation aa = new AlphaAnimation(fromAlpha, toAlpha);
		AnimationSet as = new AnimationSet(true);
		as.setDuration(duration);
		ViewHelper.addAnimationWithOffset(as, offset, true, aa);
		as.addAnimation(sa);
		as.setInterpolator(new BounceInterpolator());
		view.startAnimation(as);
	}
	
	/**
	 * Offset, duration and fillAfter are set on the set, so the fade and the slide share them and
	 * the view keeps its final position and alpha.
	 */
	public void transFade(View view, float fromAlpha, float toAlpha,
			int fromx, int tox, int fromy, int toy, int duration, int offset) {
		TranslateAnimation ta = new TranslateAnimation(fromx, tox, fromy, toy);
		AlphaAnimation aa = new AlphaAnimation(fromAlpha, toAlpha);
		AnimationSet as = ViewHelper.createAnimationSet(true, aa, ta);
		as.setStartOffset(offset);
		as.setDuration(duration);
		as.setFillAfter(true);
		view.startAnimation(as);
	}

}
