/*
 * Builds a screen that inflates one layout, puts a bitmap in each of six image views, plays two
 * audio clips back to back and runs a timed series of animations. The constructor looks up every
 * child view and sets the starting positions and alpha. It then defers startScreenAnimation to the
 * first pre-draw, so pivots can use laid-out sizes. Each property-animator set goes into
 * runningAnimators, which lets the screen-destroy listener cancel them before it disposes the
 * views and releases the media player. Delays are milliseconds, and together they form one
 * schedule for the whole screen.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc05;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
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

import java.util.ArrayList;
import java.util.List;

public class Customview5 extends DisposableRelativeLayout {

	/**
	 * Only sets from runAnimationFade and runAnimationTrans are added here; the view animations
	 * from runScaleCircle are not tracked, so the destroy listener cannot cancel them.
	 */
	private final List<AnimatorSet> runningAnimators = new ArrayList<AnimatorSet>();

	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public RelativeLayout frame1REL,frame2REL,calorificTxtREL,woodRELsc05,keroseneRELsc05,cngRELsc05,
	               charcoalRELsc05,petrolRELsc05,lpgRELsc05;
	public TextView howtoTxtVw,differentTxtVw,woodTxtVwsc05,charcoalTxtVwsc05,keroseneTxtVwsc05,petrolTxtVwsc05,cngTxtVwsc05,lpgTxtVwsc05;
	public ImageView woodImgVwsc05,charcoalImgVwsc05,keroseneImgVwsc05,petrolImgVwsc05,cngImgVwsc05,lpgImgVwsc05;

	public Customview5(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the root's own layout_ attributes in the XML are not
		// applied; addView below attaches it.
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l06_t02_sc05, null);
		addView(rootContainer);
		frame1REL=(RelativeLayout) rootContainer.findViewById(R.id.relframe1sc05);
		frame2REL=(RelativeLayout) rootContainer.findViewById(R.id.relframe2sc05);
		calorificTxtREL=(RelativeLayout) rootContainer.findViewById(R.id.relCalorificsc05);
		woodRELsc05 = (RelativeLayout) rootContainer.findViewById(R.id.relwoodCOMT2sc05);
		keroseneRELsc05 = (RelativeLayout) rootContainer.findViewById(R.id.relKeroseneCOMT2sc05);
		cngRELsc05 = (RelativeLayout) rootContainer.findViewById(R.id.relCNGCOMT2sc05);
		charcoalRELsc05 = (RelativeLayout) rootContainer.findViewById(R.id.relCharcoalCOMT2sc05);
		petrolRELsc05 = (RelativeLayout) rootContainer.findViewById(R.id.relPetrolCOMT2sc05);
		lpgRELsc05 = (RelativeLayout) rootContainer.findViewById(R.id.relLPGCOMT2sc05);
		howtoTxtVw=(TextView) rootContainer.findViewById(R.id.tvhowsc05);
		differentTxtVw=(TextView) rootContainer.findViewById(R.id.tvDifferentsc05);
		woodTxtVwsc05 = (TextView) rootContainer.findViewById(R.id.tvWoodsc05);
		charcoalTxtVwsc05 = (TextView) rootContainer.findViewById(R.id.tvCharcoalsc05);
		keroseneTxtVwsc05 = (TextView) rootContainer.findViewById(R.id.tvKerosenesc05);
		petrolTxtVwsc05 = (TextView) rootContainer.findViewById(R.id.tvPetrolsc05);
		cngTxtVwsc05 = (TextView) rootContainer.findViewById(R.id.tvCNGsc05);
		lpgTxtVwsc05 = (TextView) rootContainer.findViewById(R.id.tvLPGsc05);
		woodImgVwsc05 = (ImageView) rootContainer.findViewById(R.id.ivwoodCOMT2sc05);
		charcoalImgVwsc05 = (ImageView) rootContainer.findViewById(R.id.ivCharcoalCOMT2sc05);
		keroseneImgVwsc05 = (ImageView) rootContainer.findViewById(R.id.ivKeroseneCOMT2sc05);
		petrolImgVwsc05 = (ImageView) rootContainer.findViewById(R.id.ivPetrolCOMT2sc05);
		cngImgVwsc05 = (ImageView) rootContainer.findViewById(R.id.ivCNGCOMT2sc05);
		lpgImgVwsc05 = (ImageView) rootContainer.findViewById(R.id.ivLPGCOMT2sc05);
		
		// Must run before the first frame, so that the two text views and the two hidden groups
		// are never drawn in their laid-out state.
		setViewsPositionAndAlpha();
		assignResources();
		// Widths and heights are zero until layout has run. The listener removes itself first so
		// startScreenAnimation runs once, and returning true lets that frame draw.
		rootContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				rootContainer.getViewTreeObserver().removeOnPreDrawListener(this);
				startScreenAnimation();
				return true;
			}
		});
		// Animators are cancelled and the list cleared before disposeAll, so no running set keeps
		// writing to views after they are disposed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				for (AnimatorSet set : runningAnimators) set.cancel();
				runningAnimators.clear();
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		// Clip 5b starts only from 5a's completion callback; neither clip waits for the
		// animations.
		ResourceUtil.playAudio("cbse_g08_s02_l06_t02_5a", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.playAudio("cbse_g08_s02_l06_t02_5b");
			}
		});
	}
	/**
	 * Bitmaps are looked up by asset name through ResourceUtil, one for each fuel image view.
	 */
	private void assignResources() {
		woodImgVwsc05.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_01"));
		charcoalImgVwsc05.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_02"));
		keroseneImgVwsc05.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_03"));
		petrolImgVwsc05.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_04"));
		cngImgVwsc05.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_05"));
		lpgImgVwsc05.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_06"));
	}
	/**
	 * The 750 dp value is also the start of the first y tween for both text views, so they begin
	 * where the tween expects and do not jump.
	 */
	private void setViewsPositionAndAlpha() {
		differentTxtVw.setY(ResourceUtil.getPixelsForDpX(750));
		howtoTxtVw.setY(ResourceUtil.getPixelsForDpX(750));
		frame2REL.setAlpha(0);
		calorificTxtREL.setAlpha(0);
	}
	/**
	 * Runs after layout, just before the first draw, so the pivots are read from the laid-out
	 * sizes, e.g. 20 px left of the wood box's centre.
	 */
	private void startScreenAnimation() {
		// Each box and its label share a delay, and the pairs are spaced 200 ms apart, from 500 to
		// 1500. Pivots are offsets from the view's centre: a 200 by 100 px wood label gets pivot
		// (100-80, 50-100) = (20, -50).
		runScaleCircle(woodRELsc05, 500, woodRELsc05.getWidth()/2-20, woodRELsc05.getHeight()/2);
		runScaleCircle(woodTxtVwsc05, 500, woodTxtVwsc05.getWidth()/2-80, woodTxtVwsc05.getHeight()/2-100);
		runScaleCircle(keroseneRELsc05, 700, keroseneRELsc05.getWidth()/2-20, keroseneRELsc05.getHeight()/2);
		runScaleCircle(keroseneTxtVwsc05, 700, keroseneTxtVwsc05.getWidth()/2-70, keroseneTxtVwsc05.getHeight()/2-90);
		runScaleCircle(cngRELsc05, 900, cngRELsc05.getWidth()/2-20, cngRELsc05.getHeight()/2);
		runScaleCircle(cngTxtVwsc05, 900, cngTxtVwsc05.getWidth()/2-80, cngTxtVwsc05.getHeight()/2-80);
		runScaleCircle(charcoalRELsc05, 1100, charcoalRELsc05.getWidth()/2-20, charcoalRELsc05.getHeight()/2);
		runScaleCircle(charcoalTxtVwsc05, 1100, charcoalTxtVwsc05.getWidth()/2-70, charcoalTxtVwsc05.getHeight()/2-90);
		runScaleCircle(petrolRELsc05, 1300, petrolRELsc05.getWidth()/2-20, petrolRELsc05.getHeight()/2);
		runScaleCircle(petrolTxtVwsc05, 1300, petrolTxtVwsc05.getWidth()/2-70, petrolTxtVwsc05.getHeight()/2-90);
		runScaleCircle(lpgRELsc05, 1500, lpgRELsc05.getWidth()/2-20, lpgRELsc05.getHeight()/2);
		runScaleCircle(lpgTxtVwsc05, 1500, lpgTxtVwsc05.getWidth()/2-80, lpgTxtVwsc05.getHeight()/2-80);
		// Tweens on the same view chain end to start (differentTxtVw goes 750, then 465, then 405,
		// then 755 dp). Each lasts 500 ms, and they begin at 4500, 8000 and 13500, so they never
		// overlap.
		runAnimationTrans(differentTxtVw,"y", 500, 4500, ResourceUtil.getPixelsForDpX(750), ResourceUtil.getPixelsForDpX(465));
		runAnimationTrans(frame1REL,"y", 500, 8000, ResourceUtil.getPixelsForDpX(10), ResourceUtil.getPixelsForDpX(-40));
		runAnimationTrans(differentTxtVw,"y", 500, 8000, ResourceUtil.getPixelsForDpX(465), ResourceUtil.getPixelsForDpX(405));
		runAnimationTrans(howtoTxtVw,"y", 500, 8000, ResourceUtil.getPixelsForDpX(750), ResourceUtil.getPixelsForDpX(465));
		runAnimationTrans(frame1REL,"y", 500, 13500, ResourceUtil.getPixelsForDpX(-40), ResourceUtil.getPixelsForDpX(20));
		runAnimationTrans(differentTxtVw,"y", 500, 13500, ResourceUtil.getPixelsForDpX(405), ResourceUtil.getPixelsForDpX(755));
		runAnimationTrans(howtoTxtVw,"y", 500, 13500, ResourceUtil.getPixelsForDpX(465), ResourceUtil.getPixelsForDpX(755));
		// frame2REL fades in from 14500 to 15000 ms, and the calorific group's 100 ms fade starts
		// when it ends.
		runAnimationFade(frame2REL, 0, 1, 500, 14500);
		runAnimationFade(calorificTxtREL, 0, 1, 100, 15000);
		// The pivot is the full width plus 300 px and the full height, which lies right of the
		// group's bottom-right corner. It uses the same 15000 value as the fade above.
		runScaleCircle(calorificTxtREL, 15000, calorificTxtREL.getWidth()+300, calorificTxtREL.getHeight());
	}
	/**
	 * Uses a plain start delay and starts at once. runAnimationTrans instead hands its delay to
	 * ViewHelper.
	 */
	public void runAnimationFade(View view, float alpha, float alpha1,
			int duration, int delay) {
		AnimatorSet set = new AnimatorSet();
		runningAnimators.add(set);
		set.play(ObjectAnimator.ofFloat(view, "alpha", alpha, alpha1));
		set.setDuration(duration);
		set.setStartDelay(delay);
		set.start();
	}

	/**
	 * start and end are absolute values of the named property, here pixel y positions, not offsets
	 * from the current position.
	 */
	public void runAnimationTrans(View view, String property, int duration,int delay,
			float start, float end) {

		AnimatorSet set2 = new AnimatorSet();
		runningAnimators.add(set2);
		Animator translateAnimator = ObjectAnimator.ofFloat(view, property, start,end);
		set2.play(translateAnimator);
		set2.setDuration(duration);
		ViewHelper.startDelayedWithInterpolator(set2, delay);
	}
	/**
	 * View animations change only how the view is drawn, not its properties. The scale grows from
	 * 0 to 1 about (pxX, pxY), and the translation slides in from 100 px right and down. The delay
	 * is handled entirely by ViewHelper.addAnimationWithOffset.
	 */
	public void runScaleCircle(View view,int delay,int pxX,int pxY){
		ScaleAnimation animation=new ScaleAnimation(0, 1, 0, 1, pxX, pxY);
		TranslateAnimation animation1=new TranslateAnimation(100, 0, 100, 0);
		final AnimationSet set=new AnimationSet(true);
		// An AnimationSet passes its duration to its children when it initializes, which includes
		// the translation added below.
		set.setDuration(500);
		ViewHelper.addAnimationWithOffset(set,delay,true, animation);
		set.addAnimation(animation1);
		view.startAnimation(set);
	}

}
