/*
 * Runs a timed screen: protons fade in at 6 s, electrons at 13 s, and at 18 s a light streak
 * scales in and starts a looping three-frame flicker. Two voice clips play back to back. After
 * them, a spark clip replays on every completion, driven by the counter i. A screen-destroy
 * listener releases the media player and disposes the views.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc18;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen18 extends DisposableRelativeLayout{

	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public ImageView protons, electrons, lightStreak;
	/**
	 * Frame bitmap names for doBlinking, shown for 150 ms each in this order.
	 */
	public String[] lightStreakImg = {"t2_17_04", "t2_17_05", "t2_17_06"};
	public int i = 0;
	
	public CustomViewScreen18(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l15_t02_sc18, null);

		addView(rootContainer);

		protons = (ImageView) rootContainer.findViewById(R.id.protons);
		electrons = (ImageView) rootContainer.findViewById(R.id.electrons);
		lightStreak = (ImageView) rootContainer.findViewById(R.id.lightStreak);
		
		fade(protons, 0, 1f, 300, 6000);
		fade(electrons, 0, 1f, 300, 13000);
		// Posted on this view, so the runnable runs about 18 s after construction. The streak is
		// made visible before its scale-fade and frame loop begin.
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				lightStreak.setVisibility(View.VISIBLE);
				// Width grows from 0 to full, anchored at the right edge (pivot 1, 0), while alpha
				// goes from 0 to 1 in 150 ms.
				scaleFade(lightStreak, 0, 1, 1, 1, 1, 0, 0, 1, 150, 200);
				doBlinking(lightStreak, lightStreakImg);
			}
		}, 18000);
		
		ResourceUtil.forceGcAndNotify();
		
		ResourceUtil.playAudio("cbse_g08_s02_l15_t02_sc18_vo1", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				ResourceUtil.playAudio("cbse_g08_s02_l15_t02_sc18_vo2", new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer arg0) {
						playCracklingSound("cbse_g08_s02_l15_electricity_spark");
					}
				});
			}
		});
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
	}
	
	private void doBlinking(View view, String[] imagePath)
	{
		AnimationDrawable frameAnimation = new AnimationDrawable();

		for (int i=0;i<imagePath.length;i++) {
			// Three frames at 150 ms each make one 450 ms cycle.
			frameAnimation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imagePath[i])), 150);
		}

		// Repeats the cycle instead of stopping on the last frame. As the background, it draws
		// behind the image's own content.
		frameAnimation.setOneShot(false);

		view.setBackground(frameAnimation);
		frameAnimation.start();
	}
	
	private void playCracklingSound(final String audioName){
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				// i is at least 1 after this increment, so the check always passes and each
				// completion starts the clip again.
				i ++;
				if (i > 0) {
					playCracklingSound(audioName);
				}
			}
		});
	}
	
	public void fade(View view, int startAlpha, float endAlpha, int duration, int startOffset){
		// Cancels any animation already on the view so the new fade replaces it; fillAfter keeps
		// the end alpha.
		view.clearAnimation();
		AlphaAnimation alphaAnim = new AlphaAnimation(startAlpha, endAlpha);
		alphaAnim.setStartOffset(startOffset);
		alphaAnim.setDuration(duration);
		alphaAnim.setFillAfter(true);
		view.startAnimation(alphaAnim);
	}
	
	/**
	 * The int parameters limit scales and alphas to whole numbers such as 0 and 1. The set's
	 * duration is given once for both animations.
	 */
	public void scaleFade(View view, int fromScaleX, int toScaleX, int fromScaleY, int toScaleY, int pivotX, int pivotY, int startAlpha, int endAlpha, int duration, int startOffset){
		
		ScaleAnimation scaleAnimation = new ScaleAnimation(fromScaleX, toScaleX, fromScaleY, toScaleY, Animation.RELATIVE_TO_SELF,pivotX, 
				Animation.RELATIVE_TO_SELF,pivotY);
		
		AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);
		
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setDuration(duration);
		ViewHelper.addAnimationWithOffset(animationSet, startOffset, true, alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		
		view.startAnimation(animationSet);
	}

}
