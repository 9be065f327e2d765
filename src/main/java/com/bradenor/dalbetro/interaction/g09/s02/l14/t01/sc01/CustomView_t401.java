/*
 * Runs a three-slide, audio-led sequence about rocks expanding, contracting and cracking. The
 * constructor inflates the layout, fills each caption with size-emphasised spans, sets every later
 * element to alpha 0 and fades in the first image. When the screen's audio clip completes, its
 * listener lays out the rest as one timeline of delayed property animations, while
 * postThreadDelayed callbacks move the highlight across four page dots through indicator(int).
 * runAnimationFade and runAnimationTrans each wrap a single ObjectAnimator, and a screen-destroy
 * listener disposes the view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t01.sc01;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t401 extends DisposableRelativeLayout {
	/**
	 * The inflated layout root is added to this view before any findViewById call, so every later
	 * lookup resolves inside it.
	 */
	public RelativeLayout rootContainer;
	public LayoutInflater inflator;
	
	public RelativeLayout slide1, slide2, slide3;
	public TextView hard_rock_txt, expand_txt, contract_txt, cracks_txt, deep_cracks_txt;
	/**
	 * indicator and id are parallel arrays: indicator(int) reads slots 0 to 3, so both need four
	 * entries in the same order as the on-screen dots.
	 */
	public TextView[] indicator = new TextView[4];
	public int[] id = { R.id.indicator1, R.id.indicator2, R.id.indicator3,R.id.indicator4 };
	public ImageView cracks_img,img1,arrow_exp_l,arrow_exp_r,arrow_con_l,arrow_con_r;
	public LinearLayout exp_grp,cont_grp;
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public CustomView_t401(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l14_t04_sc01_a, null);
		this.addView(rootContainer);
		
		slide1 = (RelativeLayout) findViewById(R.id.slide1);
		slide2 = (RelativeLayout) findViewById(R.id.slide2);
		slide3 = (RelativeLayout) findViewById(R.id.slide3);
		
		hard_rock_txt = (TextView) findViewById(R.id.hard_rock_txt);
		expand_txt = (TextView) findViewById(R.id.expand_txt);
		contract_txt = (TextView) findViewById(R.id.contract_txt);
		cracks_txt = (TextView) findViewById(R.id.cracks_txt);
		deep_cracks_txt = (TextView) findViewById(R.id.deep_cracks_txt);
		
		for (int i = 0; i < indicator.length; i++) {
			indicator[i] = (TextView) findViewById(id[i]);
		}
		
		// The heading stays for 5 s, then fades out over 500 ms, and fill-after keeps it hidden
		// once the animation ends.
		View vw = findViewById(R.id.heading);
		AlphaAnimation alphaanim = new AlphaAnimation(1, 0);
		alphaanim.setDuration(500);
		alphaanim.setStartOffset(5000);
		ViewHelper.setAnimationFillAndStart(alphaanim, true, vw, View.VISIBLE, alphaanim);
		
		// The shadow gets the same 5 s delay and 500 ms fade, set up inline, so heading and shadow
		// disappear together.
		vw = findViewById(R.id.headingshadow);
		alphaanim = new AlphaAnimation(1, 0);
		alphaanim.setDuration(500);
		alphaanim.setStartOffset(5000);
		alphaanim.setFillAfter(true);
		vw.setVisibility(View.VISIBLE);
		vw.startAnimation(alphaanim);
		
		// Span offsets are half-open character ranges into this literal, so editing the sentence
		// shifts them; e.g. 27..39 covers "outer layer " and 55..61 covers "earth" plus its line
		// break at 1.33333 size, while 74..90 covers "only hard rocks." at 1.666667.
		SpannableString textString = new SpannableString("Millions of years ago,\nthe outer layer or crust of the earth\nconsisted of only hard rocks.");
		int start = 27, end = 39;
		int start1 = 55, end1 = 61;
		int start2 = 74, end2 = 90;
		textString.setSpan(new RelativeSizeSpan(1.33333f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textString.setSpan(new RelativeSizeSpan(1.33333f), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(1.666667f, textString, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Each setTextAndMakeSpannable call receives the target view, the spans built so far and
		// the next sentence, and the offsets that follow apply to the SpannableString it returns;
		// e.g. 30..37 is "daytime" and 45..49 is "heat" in the expansion sentence.
		textString=ViewHelper.setTextAndMakeSpannable(hard_rock_txt, textString, "The rocks expanded during the daytime due to heat.");
		start = 30; end = 37;
		start1 = 45; end1 = 49;
		textString.setSpan(new RelativeSizeSpan(1.33333f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(1.666667f, textString, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textString = ViewHelper.setTextAndMakeSpannable(expand_txt, textString, "During nights they got cooler and contracted.");
		start = 7; end = 13;
		start1 = 23; end1 = 29;
		textString.setSpan(new RelativeSizeSpan(1.33333f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(1.666667f, textString, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textString = ViewHelper.setTextAndMakeSpannable(contract_txt, textString,"Repeated expansion and\ncontraction led to cracks\nin the exposed parts of the rocks.");
		start = 9; end = 19;
		start1 = 22; end1 = 35;
		start2 = 39 ; end2 = 49;
		textString.setSpan(new RelativeSizeSpan(1.666667f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textString.setSpan(new RelativeSizeSpan(1.666667f), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(1.33333f, textString, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textString = ViewHelper.setTextAndMakeSpannable(cracks_txt, textString, "These cracks\ngot deeper over a period of time,\nleading to breaking of rocks.");
		start = 6; end = 12;
		start1 = 13; end1 = 24;
		start2 = 58; end2 = 76;
		textString.setSpan(new RelativeSizeSpan(1.33333f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textString.setSpan(new RelativeSizeSpan(1.666667f), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(1.666667f, textString, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The last sentence has no successor, so its spans go straight onto deep_cracks_txt.
		deep_cracks_txt.setText(textString);
		
		cracks_img = (ImageView) findViewById(R.id.cracks_img);
		img1 = (ImageView) findViewById(R.id.img1);
		
		//initially invisible
		slide2.setAlpha(0);
		slide3.setAlpha(0);
		// Slide 1 is current at start, so the first dot is filled and the other three show rings.
		indicator(0);
		
		// Every view that the post-audio timeline fades in starts at alpha 0; without this it
		// would show before its fade begins.
		img1.setAlpha(0);
		
		hard_rock_txt.setAlpha(0);
		
		arrow_exp_l = (ImageView) findViewById(R.id.arrow_exp_l);
		arrow_exp_r = (ImageView) findViewById(R.id.arrow_exp_r);
		exp_grp = (LinearLayout) findViewById(R.id.exp_grp);
		exp_grp.setAlpha(0);
		expand_txt.setAlpha(0);
		
		cont_grp = (LinearLayout) findViewById(R.id.cont_grp);
		arrow_con_l = (ImageView) findViewById(R.id.arrow_con_l);
		arrow_con_r = (ImageView) findViewById(R.id.arrow_con_r);
		cont_grp.setAlpha(0);
		contract_txt.setAlpha(0);
		
		cracks_txt.setAlpha(0);
		deep_cracks_txt.setAlpha(0);
		
		// Only img1 animates before the audio ends: it fades in over 600 ms after a 600 ms delay.
		runAnimationFade(img1, 0, 1, 600, 600);
		
		// All delays inside this listener count from the end of the clip, so the whole sequence
		// waits for the audio; e.g. slide 3 appears 23 s after it ends.
		ResourceUtil.playAudio("cbse_g09_s02_l14_t01_sc01", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The caption slides from x 600 dp to 500 dp over 400 ms after a 200 ms delay,
				// fading in over the same span.
				runAnimationTrans(hard_rock_txt, "x", 400, 200, 600, 500);
				
				runAnimationFade(hard_rock_txt, 0, 1, 400, 200);
				// At 8 s slide 1 fades out over 1 s as slide 2 fades in, and indicator(1) is
				// posted for the same moment so the dot changes with the crossfade.
				runAnimationFade(slide1, 1, 0, 1000, 8000);
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						indicator(1);
						
					}
				}, 8000);
				runAnimationFade(slide2, 0, 1, 1000, 8000);
				
				//exp animation
				runAnimationFade(exp_grp, 0, 1, 400, 10200);
				// The arrows appear at 10.2 s and each moves 20 dp outward (left 20 to 0, right
				// 141 to 161) over 600 ms; the caption follows at 11.4 s, after they stop at 10.8
				// s.
				runAnimationTrans(arrow_exp_l, "x", 600, 10200, 20, 0);
				runAnimationTrans(arrow_exp_r, "x", 600, 10200, 141, 161);
				runAnimationFade(expand_txt, 0, 1, 400, 11400);
				
				//cont animation
				runAnimationFade(cont_grp, 0, 1, 400, 14000);
				// Contraction mirrors this at 14 s: left goes from -20 to 0 and right from 193 to
				// 173, so each arrow moves 20 dp inward, and the caption follows at 15.2 s.
				runAnimationTrans(arrow_con_l, "x", 600, 14000, -20, 0);
				runAnimationTrans(arrow_con_r, "x", 600, 14000, 193, 173);
				runAnimationFade(contract_txt, 0, 1, 400, 15200);
				
				// The same crossfade pattern at 23 s moves from slide 2 to slide 3 and to the
				// third dot.
				runAnimationFade(slide2, 1, 0, 1000, 23000);
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						indicator(2);
						
					}
				}, 23000);
				runAnimationFade(slide3, 0, 1, 1000, 23000);
				
				// cracks_txt starts at 24.6 s, 0.6 s after slide 3 has fully faded in at 24 s.
				runAnimationFade(cracks_txt, 0, 1, 1000, 24600);
				// At 34 s the fourth dot lights, cracks_img grows, and deep_cracks_txt fades in
				// while cracks_txt fades out over the same 1 s.
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						indicator(3);
						
					}
				}, 34000);
				
				// Scaling from 1 to 1.25 with pivot fractions 1 and 1 makes the image grow out
				// from its bottom-right corner.
				alfaScaleAnimation(cracks_img, 34000, 1, 1, 1, 1);
				runAnimationFade(deep_cracks_txt, 0, 1, 1000, 34000);
				runAnimationFade(cracks_txt, 1, 0, 1000, 34000);
				
				
			}
		});

		// On screen destruction the view's disposables are released first, then the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomView_t401.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	/**
	 * Makes the view visible, then builds a 1 s ScaleAnimation from the given scales to 1.25 about
	 * a pivot given as fractions of the view's own size, and hands it to ViewHelper with
	 * startOffset to build and start the set.
	 */
	private void alfaScaleAnimation(View view, int startOffset, float fromXScale,float fromYScale, float pivotXValue, float pivotYValue) {
		view.setVisibility(View.VISIBLE);
		AnimationSet animationSet;
		ScaleAnimation scaleAnimation = new ScaleAnimation(fromXScale, 1.25f, fromYScale, 1.25f, Animation.RELATIVE_TO_SELF, pivotXValue, Animation.RELATIVE_TO_SELF, pivotYValue);
		scaleAnimation.setDuration(1000);
		animationSet = ViewHelper.createAnimationSet(scaleAnimation,startOffset, true, false);
		ViewHelper.addFillAndStart(animationSet,scaleAnimation, true, view, animationSet);
	}
	/**
	 * Fills the dot at index indic with a colour-state drawable and gives the other three the ring
	 * drawable; any indic outside 0 to 3 leaves all four as rings.
	 */
	public void indicator(int indic) {
		for (int i = 0; i < 4; i++) {
			TextView tv = indicator[i];
			if (i == indic) {
				ResourceUtil.setBackgroundCompat(tv, ResourceUtil.createColorStateDrawable("#b0bec5","#b0bec5", 180f));
			} else {
				ResourceUtil.setBackgroundCompat(tv, getResources().getDrawable(R.drawable.ring));
			}
		}

	}
	/**
	 * Animates the view's alpha property from ivalue to fvalue over duration ms after delay ms,
	 * starting at once; callers pass both ends, so fades do not depend on the view's current
	 * alpha.
	 */
	public void runAnimationFade(View view, float ivalue, float fvalue, int duration,int delay) {
		
		AnimatorSet animSetXY = new AnimatorSet();
		ObjectAnimator translationY = ObjectAnimator
				.ofFloat(view, "alpha", ivalue, fvalue);
		animSetXY.play(translationY);
		animSetXY.setDuration(duration);
		animSetXY.setStartDelay(delay);
		animSetXY.start();
	}
	/**
	 * Both ends are given in dp and converted to pixels with getDpAsPixelX before animating the
	 * named float property ("x" here); ViewHelper then starts the set after delay ms.
	 */
	public void runAnimationTrans(View view, String TranslationType,int duration, int delay, int initialValue, int finalValue) {

		finalValue = ResourceUtil.getDpAsPixelX(finalValue);
		initialValue = ResourceUtil.getDpAsPixelX(initialValue);

		AnimatorSet animSetXY = new AnimatorSet();
		ObjectAnimator ObjectA = ObjectAnimator.ofFloat(view, TranslationType, initialValue, finalValue);

		animSetXY.play(ObjectA);
		animSetXY.setDuration(duration);
		ViewHelper.startDelayedWithInterpolator(animSetXY, delay);

	}

}
