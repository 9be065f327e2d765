/*
 * Labels three weights and reveals three bullet and text pairs in turn while narration plays. Each
 * weight label gets a SpannableString with its first character enlarged. The bullets and txt_1 are
 * looked up through a chain of ViewHelper.setBackgroundAndFindView calls, each given the previous
 * view. All six views start transparent and fade in pairwise on fixed delays. A destroy listener
 * disposes the animations and releases the media player when the screen goes away.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t03.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l10_t03_01 extends DisposableRelativeLayout{
	public RelativeLayout rootContainer;
	public LayoutInflater inflator;
	
	public CustomView_l10_t03_01(Context context) {

		super(context);

		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l10_t03_02, null);
		this.addView(rootContainer);
		
		TextView weight_1 = (TextView) findViewById(R.id.weight_1);
		TextView weight2kg = (TextView)findViewById(R.id.weight2kg);
		SpannableString content1 = new SpannableString("5kg");
		// The span covers index 0 up to 1, exclusive, so in "5kg" only the "5" is drawn 1.5 times
		// larger.
		ViewHelper.setRelativeSizeSpan(1.5f, content1, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		weight_1.setText(content1);
		TextView weight_2 = (TextView) findViewById(R.id.weight_2);
		SpannableString content2kg = new SpannableString("3kg");
		ViewHelper.setRelativeSizeSpan(1.5f, content2kg, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		weight_2.setText(content2kg);
		TextView water_force = (TextView) findViewById(R.id.water_force);
		SpannableString contentWater = new SpannableString("2kg");
		ViewHelper.setRelativeSizeSpan(1.5f, contentWater, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		water_force.setText(contentWater);
		// The same "2kg" SpannableString instance is set on both water_force and weight2kg.
		weight2kg.setText(contentWater);
		RelativeLayout bullet_1 = (RelativeLayout) findViewById(R.id.bullet_1);
		// Each call receives the previously found view and returns the view with the next id, so
		// bullet_2, bullet_3 and txt_1 are reached in a chain that starts from bullet_1.
		RelativeLayout bullet_2= (RelativeLayout) ViewHelper.setBackgroundAndFindView("#ED008C", "#ED008C", 5f, bullet_1, this, R.id.bullet_2);
		RelativeLayout bullet_3 = (RelativeLayout) ViewHelper.setBackgroundAndFindView("#ED008C", "#ED008C", 5f, bullet_2, this, R.id.bullet_3);
		TextView txt_1 = (TextView) ViewHelper.setBackgroundAndFindView("#ED008C", "#ED008C", 5f, bullet_3, this, R.id.txt_1);
		TextView txt_2 = (TextView) findViewById(R.id.txt_2);
		TextView txt_3 = (TextView) findViewById(R.id.txt_3);
		bullet_1.setAlpha(0);
		bullet_2.setAlpha(0);
		bullet_3.setAlpha(0);
		txt_1.setAlpha(0);
		txt_2.setAlpha(0);
		txt_3.setAlpha(0);
		// Each bullet fades with its matching text: pairs start at 600, 1800 and 3000 ms, 1200 ms
		// apart. With 600 ms fades, each pair finishes 600 ms before the next one starts.
		runAnimationFade(bullet_1, 0, 1, 600, 600);
		runAnimationFade(bullet_2, 0, 1, 600, 1800);
		runAnimationFade(bullet_3, 0, 1, 600, 3000);
		runAnimationFade(txt_1, 0, 1, 600, 600);
		runAnimationFade(txt_2, 0, 1, 600, 1800);
		runAnimationFade(txt_3, 0, 1, 600, 3000);
		
		// Narration starts alongside the fades, with no completion callback.
		ResourceUtil.playAudio("cbse_g09_s02_l10_t03_sc02");
		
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
	 * The set's duration is applied to its single alpha animator, and the set's start delay holds
	 * back the whole fade.
	 */
	public void runAnimationFade(View _view, float startValue, float endValue,
			int duration, int delay) {
		AnimatorSet animatorSet = new AnimatorSet();

		ObjectAnimator anim1 = ObjectAnimator.ofFloat(_view, "alpha",
				startValue, endValue);
		animatorSet.play(anim1);
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(delay);
		animatorSet.start();
	}

}
