/*
 * Builds an animated screen from an inflated layout: seven columns slide up and fade in one after
 * another, then a label fades in and two arrows grow outward. A voice-over starts during
 * construction, and only when it finishes does each column get this view as its click listener, so
 * taps before then do nothing. A tap plays a sound and reveals part of the tapped column. Each
 * helper animation keeps its final state after it ends.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc13;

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
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen13 extends DisposableRelativeLayout 
implements View.OnClickListener {
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer,columnLay[] = new RelativeLayout[7];
	public ImageView leftArrow, rightArrow;
	public TextView magniLabel, magnitude1;
	/**
	 * Lists the column ids in display order, and columnLay is filled from it by index, so both
	 * arrays must keep the same length.
	 */
	public int columnId[] = { R.id.color1, R.id.color2, R.id.color3, R.id.color4,
			R.id.color5, R.id.color6, R.id.color7 };

	public CustomViewScreen13(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l15_t01_sc13, null);
		this.addView(rootContainer);

		magnitude1 = (TextView) rootContainer
				.findViewById(R.id.magnitude1);
		
		magnitude1.setText("<1.0-2.9");
		
		// Columns slide in one after another
		for (int i = 0; i < columnId.length; i++) {

			columnLay[i] = (RelativeLayout) rootContainer.findViewById(columnId[i]);
			// Each column rises over 500 ms from a converted 386dp below to its place, starting
			// 250 ms after the one before: column 0 starts at 1000 ms, and column 6 starts at 2500
			// ms and ends at 3000 ms, before the label fades in at 3400 ms.
			transFade(columnLay[i], 0f, 1f, 0, 0,
					ResourceUtil.getPixelsForDpX(386), 0, 500, (1000 + (250 * i)));
		}
		
		magniLabel = (TextView)findViewById(R.id.magniLabel);
		fade(magniLabel, 0, 1f, 250, 3400);
		
		leftArrow = (ImageView) rootContainer.findViewById(R.id.leftArrow);
		rightArrow = (ImageView) rootContainer.findViewById(R.id.rightArrow);	
		// X scale grows from 0 to 1 while Y stays at 1, so the pivot Y has no effect. The left
		// arrow pivots on its right edge and the right arrow on its left edge, so the two grow in
		// opposite directions.
		scale(leftArrow, 0, 1, 1, 1, 1.0f, 1.0f, 250, 3650);
		scale(rightArrow, 0, 1, 1, 1, 0.0f, 1.0f, 250, 3650);
		
		
		ResourceUtil.forceGcAndNotify();
		// Columns become clickable once the voice-over has finished
		ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc13_vo",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						for (int i = 0; i < columnId.length; i++) {
							columnLay[i]
									.setOnClickListener(CustomViewScreen13.this);
						}
					}
				});

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomViewScreen13.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
				CustomViewScreen13.this.clearAnimation();
			}
		});
		ResourceUtil.forceGcAndNotify();
	
	}
	private void scale(View v, int fromX, int toX, int fromY, int toY,
			float pivotX, float pivotY, int duration, int StartOffset) {
		ScaleAnimation anim = new ScaleAnimation(fromX, toX, fromY, toY,
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,
				pivotY);
		anim.setStartOffset(StartOffset);
		anim.setDuration(duration);
		anim.setFillAfter(true);
		v.startAnimation(anim);
	}

	public void fade(View v, int fromA, float toA, int dur, int startOffSet) {

		// Drops any earlier animation, including one held by fill-after, before the new fade
		// starts.
		v.clearAnimation();

		AlphaAnimation anim;

		anim = new AlphaAnimation(fromA, toA);
		anim.setStartOffset(startOffSet);

		anim.setDuration(dur);

		anim.setFillAfter(true);
		v.startAnimation(anim);

	}

	@Override
	public void onClick(View v) {
		ResourceUtil.playSfxSound();
		// Reveal the second child of the tapped column
		RelativeLayout rl  = (RelativeLayout)v;
		// Only the columns get this listener, so the cast holds. Each column needs at least two
		// children. Child 1 is made visible and then slides up a converted 30dp while fading in
		// over 200 ms.
		rl.getChildAt(1).setVisibility(View.VISIBLE);
			transFade(rl.getChildAt(1), 0f, 1f, 0, 0,
					ResourceUtil.getPixelsForDpX(30), 0, 200, 0);

		
	}
	
	public void transFade(View v, float fromA, float toA, int fromXDelta, int toXDalta,
			int fromYdelta, int toYDelta, int dur, int startOffSet) {

		TranslateAnimation transAnim = new TranslateAnimation(fromXDelta,
				toXDalta, fromYdelta, toYDelta);
		AlphaAnimation alphAnim = new AlphaAnimation(fromA, toA);
		
		   // Puts the fade and the slide in one AnimationSet, so the offset, duration and
		   // fill-after set below apply to both.
		   AnimationSet  anmset= ViewHelper.createAnimationSet(true, alphAnim, transAnim);
		   anmset.setStartOffset(startOffSet);
		   anmset.setDuration(dur);
		   anmset.setFillAfter(true);
		
		   v.startAnimation(anmset);
	}
}
