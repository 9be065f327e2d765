/*
 * Builds a screen that sets a subscript formula on txt7, then fades and slides in a graph image
 * and a text container, one second apart, while narration plays. Both views start transparent in
 * the constructor and are revealed by runAnimationFade and runAnimationTrans. Each helper wraps a
 * single ObjectAnimator in an AnimatorSet, so the fade and slide on the same view run in parallel.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t02.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l10_t02_02 extends DisposableRelativeLayout{
	public RelativeLayout rootContainer;
	public LayoutInflater inflator;
	public  int stepIndex = 0;
	
	public RelativeLayout txt_con;
	public ImageView graph_img;
	
	public CustomView_l10_t02_02(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l10_t2_sc02, null);
		addView(rootContainer);
		
		txt_con = (RelativeLayout) findViewById(R.id.txt_con );
		graph_img = (ImageView) findViewById(R.id.graph_img );
		
		((TextView) findViewById(R.id.txt7)).setText(Html.fromHtml("F<sub><small>g</small></sub> = W "));		
		
		// Alpha is zeroed first so neither view shows during its start delay, before the fade
		// begins.
		graph_img.setAlpha(0);
		txt_con.setAlpha(0);
		
		
		// The "x" property sets absolute x position, so the graph moves from 714 dp to 614 dp, as
		// pixels, over 600 ms after a 1000 ms delay; the text container follows at 2000 ms, from
		// -100 dp to 0.
		runAnimationFade(graph_img, 0, 1, 600, 1000);
		runAnimationTrans(graph_img, "x", 600, 1000, 714, 614);
		
		runAnimationFade(txt_con, 0, 1, 600, 2000);
		runAnimationTrans(txt_con, "x", 600, 2000, -100, 0);
		
		// Narration starts with no completion callback, alongside the delayed animations.
		ResourceUtil.playAudio("cbse_g09_s02_l10_sc6a");
		
		ResourceUtil.forceGcAndNotify();
	}

	 public void playAudio(String key) {
		 ResourceUtil.playAudio(key, new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
				
				}
			});
	}

	/**
	 * The duration set on the AnimatorSet is applied to its one child, and the set's start delay
	 * holds back the whole fade.
	 */
	public void runAnimationFade(View _view, float startValue, float endValue, int duration, int delay){
		AnimatorSet animatorSet = new AnimatorSet();
		
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(_view, "alpha", startValue, endValue);
		animatorSet.play(anim1);
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(delay);
		animatorSet.start();
	} 
	
	/**
	 * transDP is the start value and finalTransDP the end; both are converted with getDpAsPixelX
	 * before animating. The set is handed to ViewHelper.startDelayedWithInterpolator with the
	 * delay rather than started here.
	 */
	public void runAnimationTrans(View _view, String transAxis, int duration,int delay,  int transDP, int finalTransDP){ 
		int _translatePixelValue = ResourceUtil.getDpAsPixelX(finalTransDP);
		int _fromTranslatePixelValue = ResourceUtil.getDpAsPixelX(transDP);
		AnimatorSet animatorSet = new AnimatorSet(); 
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(_view, transAxis,_fromTranslatePixelValue, _translatePixelValue); 
		animatorSet.play(anim1);
		animatorSet.setDuration(duration); 
		ViewHelper.startDelayedWithInterpolator(animatorSet, delay);
	}
	
}
