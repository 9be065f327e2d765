/*
 * Plays a timed, self-running reveal of a stepped graph with narration and no user input. The
 * constructor inflates the layout, sets the inner panel's background and looks up the five line
 * segments and seven labels. It then calls startScreenAnimation, which schedules every segment and
 * label at once with increasing timing values. Segments grow by scaling from one corner, and
 * labels fade or slide in through a helper. A destroy listener disposes the views and releases the
 * media player when the screen closes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc05;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Customview9 extends DisposableRelativeLayout{

	
	 /**
	  * Graph segments, alternately vertical and horizontal in the order startScreenAnimation
	  * reveals them.
	  */
	 public RelativeLayout heatingiceline,meltingiceline,unnamedline1,veporizingwaterline,unnamedline2;
	 public RelativeLayout inner,rootContainer;
	 public TextView heatingice,meltingice,veporizingwater,boilingpoint,meltingpoint,meltingtxt,boilingtxt;
	 public LayoutInflater inflator;
	 public AnimationHelper viewAnimation = new AnimationHelper();
	public Customview9(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l01_t01_sc06, null);
		this.addView(rootContainer);
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		
		inner=(RelativeLayout)rootContainer.findViewById(R.id.inner);
		ResourceUtil.setBackgroundCompat(inner, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_2_3_1")));
		 
		 heatingiceline=(RelativeLayout)rootContainer.findViewById(R.id.heatingiceline);
		 meltingiceline=(RelativeLayout)rootContainer.findViewById(R.id.meltingiceline);
		 unnamedline1=(RelativeLayout)rootContainer.findViewById(R.id.unnamedline1);
		 veporizingwaterline=(RelativeLayout)rootContainer.findViewById(R.id.veporizingwaterline);
		 unnamedline2=(RelativeLayout)rootContainer.findViewById(R.id.unnamedline2);
		 
		 
		 heatingice=(TextView)rootContainer.findViewById(R.id.heatingice);
		 meltingice=(TextView)rootContainer.findViewById(R.id.meltingice);
		 veporizingwater=(TextView)rootContainer.findViewById(R.id.veporizingwater);
		 boilingpoint=(TextView)rootContainer.findViewById(R.id.boilingpoint);
		 meltingpoint=(TextView)rootContainer.findViewById(R.id.meltingpoint);
		 meltingtxt=(TextView)rootContainer.findViewById(R.id.meltingtxt);
		 boilingtxt=(TextView)rootContainer.findViewById(R.id.boilingtxt);
		
		startScreenAnimation();
		
		// Nothing follows on completion; the animations are already scheduled independently of the
		// narration.
		ResourceUtil.playAudio("cbse_g09_s02_l01_t01_sc05a", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				}
			});
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				Customview9.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	/**
	 * Scales the view to full size from a width factor of from and a height factor of To, about a
	 * pivot given as fractions of its own size (Px, Py). For example, (1, 0, 0, 1) keeps the full
	 * width and grows the height up from the bottom-left corner. (0, 1, 0, 1) instead grows the
	 * width rightward from there.
	 */
	private void alfaScaleAnimation(final View view,   int start,
			float from, float To, float Px, float Py) {
		// Made visible first so the scale can be seen; start is passed to
		// ViewHelper.createAnimationSet with the 1000 ms scale.
		view.setVisibility(View.VISIBLE);
		
		ScaleAnimation ScaleFirst = new ScaleAnimation(from, 1.0f, To, 1.0f,
				Animation.RELATIVE_TO_SELF, Px, Animation.RELATIVE_TO_SELF, Py);

		ScaleFirst.setDuration(1000);
		AnimationSet a = ViewHelper.createAnimationSet(ScaleFirst,
				start, true, false);
		ViewHelper.addFillAndStart(a, ScaleFirst, true, view,a);
	}
	/**
	 * Schedules the whole graph in one pass. The timing values rise from 2000 to 14000 and
	 * alternate vertical segments, horizontal segments and their labels.
	 */
	private void startScreenAnimation() 
	{
		
		// These labels start transparent so they stay hidden until their delayed fade-in starts;
		// without this they would show from the start.
		heatingice.setAlpha(0);
		meltingice.setAlpha(0);
		veporizingwater.setAlpha(0);
		boilingpoint.setAlpha(0);
		meltingpoint.setAlpha(0);
		
		// Vertical segment growing upward from its bottom-left corner (width factor 1, height
		// factor 0, pivot 0, 1).
		alfaScaleAnimation(heatingiceline, 2000, 1f, 0f, 0f, 1f);
		
		runAnimationFade(heatingice, 0, 1, 600, 3000);
		viewAnimation.animateAlphaTranslate(meltingtxt, 0.0f, 1.0f, 1, 1f, ResourceUtil.getDpAsPixelX(100), 0f, 600, 11000);
		runAnimationFade(meltingpoint, 0, 1, 600, 3600);
		
		// Horizontal segment growing rightward from its left edge (width factor 0, height factor
		// 1).
		alfaScaleAnimation(meltingiceline, 7000, 0f, 1f, 0f, 1f);
		runAnimationFade(meltingice, 0, 1, 600, 8000);
		
		alfaScaleAnimation(unnamedline1, 9000, 1f, 0f, 0f, 1f);
		
		viewAnimation.animateAlphaTranslate(boilingtxt, 0.0f, 1.0f, 1, 1f, ResourceUtil.getDpAsPixelX(-100), 0f, 600, 11600);
		runAnimationFade(boilingpoint, 0, 1, 600, 9600);
		
		alfaScaleAnimation(veporizingwaterline, 12600, 0f, 1f, 0f, 1f);
		runAnimationFade(veporizingwater, 0, 1, 600, 13000);
		
		alfaScaleAnimation(unnamedline2, 14000, 1f, 0f, 0f, 1f);
		
	  }
	

	/**
	 * Animates the view's alpha from alpha1 to alpha2 over duration ms after a start delay of
	 * delay ms. For example, (heatingice, 0, 1, 600, 3000) fades it in over 0.6 s starting 3 s
	 * after the call.
	 */
	public void runAnimationFade(View view, float alpha1, float alpha2, int duration, int delay)
	{
		AnimatorSet animatorset = new AnimatorSet();
		final ObjectAnimator moveTop1 = ObjectAnimator.ofFloat(view, "alpha", alpha1, alpha2);
		animatorset.play(moveTop1);
		animatorset.setDuration(duration);
		animatorset.setStartDelay(delay);
		animatorset.start();
	}
	
	/**
	 * Makes the view visible, then animates the named float property from start to point over
	 * duration ms. The set is started through ViewHelper.startDelayedWithInterpolator with
	 * StartDelay.
	 */
	public void runAnimationTrans(View view , String type, int duration, int StartDelay, float start, float point)
	{
		AnimatorSet animatorset = new AnimatorSet();
		final ObjectAnimator moveTop1 = ObjectAnimator.ofFloat(view, type, start, point);
		view.setVisibility(View.VISIBLE);
		animatorset.play(moveTop1);
		animatorset.setDuration(duration);
		ViewHelper.startDelayedWithInterpolator(animatorset, StartDelay);
	}
}
