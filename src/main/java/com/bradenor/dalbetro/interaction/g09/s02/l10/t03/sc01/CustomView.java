/*
 * Shows a vertical text block with narration; when the narration finishes, the block slides up by
 * 1580 dp and then slides back down. The destroy listener is registered before the audio starts,
 * so leaving the screen disposes the animations and releases the media player. animSet drives
 * alpha, translationY and translationX together with one duration and delay. The alpha helper is a
 * separate view-animation fade.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t03.sc01;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{
	
	public RelativeLayout relativeLayoutExplanation,relativeLayoutKEvsMass,relativeLayoutKEvsVelocity;
	public RelativeLayout rootContainer;
	
	public CustomView(Context context) {
		super(context);
		rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g09_s02_l10_t02_sc_t4_1_1, null);
		addView(rootContainer);
		// linear is final so the completion callback can capture it.
		final LinearLayout linear = (LinearLayout)findViewById(R.id.verticalscroll);
		 final TextView  text1 = (TextView) findViewById(R.id.text1);
		 TextView  text2 = (TextView) findViewById(R.id.text2);
		 
         ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
				
				@Override
				public void onScreenDestroy() {
					disposeAll();
					ResourceUtil.releaseMediaPlayer();
				}
			});		
				 
         // once the narration ends, scroll the text up and bring it back after 1.5 s
         ResourceUtil.playAudio("cbse_g09_s02_l10_t03_sc01", new MediaPlayer.OnCompletionListener() {
      		@Override
      		public void onCompletion(MediaPlayer arg0) {
      		// The arguments keep x at 0, move y from 0 to -1580 dp in pixels, and keep alpha at 1
      		// to 1, so the block slides with no visible fade over 1500 ms.
      		animSet(linear,0,0,0,ResourceUtil.getPixelsForDpX(-1580),1,1,1500,0);
      			// The 1500 ms post delay equals the slide duration, so the return from -1580 dp to
      			// 0 starts as the upward slide ends.
      			postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						animSet(linear,0,0,ResourceUtil.getPixelsForDpX(-1580),0,1,1,1500,0);
					}
				}, 1500);
      		 }
      		});
      		
         
			ResourceUtil.forceGcAndNotify();
           
      		
	}
	
	
	/**
	 * The fade runs from transparent to opaque over a fixed 500 ms after a 1000 ms offset.
	 * Fill-after keeps the view opaque once it ends. setAnimation attaches the animation rather
	 * than starting it at once.
	 */
	public void alpha(View view,int time){
		AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);

		anim.setDuration(500);

		anim.setStartOffset(1000);

		anim.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.setAnimation(anim);
	}
	

	/**
	 * The alpha animator is started directly, while both translations go through
	 * ViewHelper.playFloatWithDelay with the same duration and delay, so all three run in step.
	 * Translation values are pixels, so callers convert dp first.
	 */
	public void animSet(final View view,final int fromX,final int toX,final int fromY,final int toY,final float fromAlpha,final float toAlpha,final int duration, final int startTime ) {

	  	ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", fromAlpha,toAlpha);
	    fadeAnim.setDuration(duration);
	    fadeAnim.setStartDelay(startTime);
	    fadeAnim.start();
	    ViewHelper.playFloatWithDelay(view, "translationY", new float[]{fromY,toY}, duration, startTime);
		ViewHelper.playFloatWithDelay(view, "translationX", new float[]{fromX,toX}, duration, startTime);
	  }
	
}
