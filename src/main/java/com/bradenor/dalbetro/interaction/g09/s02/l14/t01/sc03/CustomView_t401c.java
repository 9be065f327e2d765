/*
 * Builds a single intro screen: it inflates a layout into this view, fades the heading and its
 * shadow out after a delay, and highlights the one progress indicator it looks up. It then fills
 * the caption with a paragraph whose chosen words are enlarged by size spans. The image fades in
 * at once, and the caption fades and slides in together after 1.5 s. A screen-destroy listener is
 * registered last to dispose of the view and release the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t01.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t401c extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public LayoutInflater inflator;

	public TextView txt;
	public ImageView img;
	

	/**
	 * The lookup loop below is bounded by indicator.length, so only the first entry of id is ever
	 * looked up.
	 */
	public TextView[] indicator = new TextView[1];
	public int[] id = {
			R.id.indicator1, R.id.indicator2, R.id.indicator3
	};
	
	public CustomView_t401c(Context context) {
		super(context);

		
		inflator = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l14_t04_sc01_c, null);
		addView(rootContainer);
		
		// heading and its shadow fade out after five seconds
		View view_head1 = findViewById(R.id.heading);
		// setFillAfter keeps the heading at alpha 0 once the fade ends; without it the view
		// animation would snap back to fully visible.
		AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
		alphaAnim.setDuration(500);
		alphaAnim.setStartOffset(5000);
		alphaAnim.setFillAfter(true);
		// Made visible first, so the fade always starts from a shown view whatever visibility the
		// layout gives it.
		view_head1.setVisibility(View.VISIBLE);
		view_head1.startAnimation(alphaAnim);
		
		View view_head2 = findViewById(R.id.headingshadow);
		AlphaAnimation alphaAnim1 = new AlphaAnimation(1.0f, 0.0f);
		alphaAnim1.setDuration(500);
		alphaAnim1.setStartOffset(5000);
		alphaAnim1.setFillAfter(true);
		view_head2.setVisibility(View.VISIBLE);
		view_head2.startAnimation(alphaAnim1);
		for (int i = 0; i < indicator.length; i++) 
        {
            indicator[i] = (TextView) findViewById(id[i]);
        }
		txt=(TextView)findViewById(R.id.txt);
	
		// Span offsets count each "\n" as one character, so index 60 is the S of "Strong"; editing
		// any word shifts every later span.
		SpannableString ss=new SpannableString("Wind carried the sand particles from one place to another. \nStrong winds could even cause bigger stones to \nrub against each other and break up into smaller pieces.");
		// End offsets are exclusive, so 0..5 enlarges "Wind " by about 1.67 times, and 5..13
		// enlarges "carried " by about 1.33 times.
		ss.setSpan(new RelativeSizeSpan(1.666667f), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new RelativeSizeSpan(1.33333f), 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new RelativeSizeSpan(1.33333f), 17, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		ss.setSpan(new RelativeSizeSpan(1.666667f), 60, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new RelativeSizeSpan(1.33333f), 67, 73, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		
        ss.setSpan(new RelativeSizeSpan(1.33333f), 84, 89, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		
		// This starts where the span 84..89 ("cause") ends, so the two do not overlap; 89..103
		// covers " bigger stones".
		ss.setSpan(new RelativeSizeSpan(1.666667f), 89, 103, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new RelativeSizeSpan(1.33333f), 107,111, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		ss.setSpan(new RelativeSizeSpan(1.33333f), 134, 163, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		ResourceUtil.setBackgroundCompat(indicator[0],ResourceUtil.createColorStateDrawable("#b0bec5", "#b0bec5", 180));
			
		txt.setText(ss);
		
		img=(ImageView)findViewById(R.id.img);
			
		// A delay of 0 starts the fade at once, so the image needs no alpha preset.
		runAnimationFade(img, 0, 1, 600, 0);
			
		// The alpha animator changes nothing until its 1500 ms delay ends, so this keeps the
		// caption hidden until then.
		txt.setAlpha(0);
		runAnimationFade(txt, 0, 1, 600, 1500);
		// Moves the caption's absolute x from 350 to 210 dp, 140 dp leftwards, in the same 600 ms
		// window as its fade.
		runAnimationTrans(txt, "x", 600, 1500, 350, 210);
		
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Wraps one alpha ObjectAnimator in an AnimatorSet whose duration and delay apply to it; no
	 * reference is kept, so it cannot be cancelled from here.
	 */
	public void runAnimationFade(View view, float start, float stop,
			int duration, int startDelay) {
		AnimatorSet animation = new AnimatorSet();

		Animator a1 = ObjectAnimator.ofFloat(view, "alpha", start, stop);

		animation.play(a1);
		animation.setDuration(duration);
		animation.setStartDelay(startDelay);
		animation.start();
	}
	/**
	 * side names the animated property, such as "x" for View.setX, so the values are absolute
	 * positions rather than offsets.
	 */
	public void runAnimationTrans(View view, String side, int duration,
			int startDelay, int startValY, int stopValY) {

		
		// values are given in dp and converted to pixels
		stopValY = ResourceUtil.getDpAsPixelX(stopValY);
		startValY = ResourceUtil.getDpAsPixelX(startValY);

		AnimatorSet animation = new AnimatorSet();

		Animator a1 = ObjectAnimator.ofFloat(view, side, startValY, stopValY);
		animation.play(a1);

		animation.setDuration(duration);

		animation.setStartDelay(startDelay);
		animation.start();
	}

}
