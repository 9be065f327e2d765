/*
 * Uses the same layout as CustomView12. After 6000 ms a posted runnable fades in the video
 * container, starts a video with an empty completion listener and zooms the container up from its
 * centre. No destroy listener is registered here; instead onDetachedFromWindow clears pending
 * handler work and stops playback.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc12;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewsc12 extends RelativeLayout
{
	/**
	 * Holds one id, so playAssociatedComponents(0) is the only path that plays it.
	 */
	public  static String[] audioFileIds = { "cbse_g08_s02_l13_t01_sc12a" };

	public ImageView soundFlow1ImgVw;
	public VideoView  VVSC12;
	public RelativeLayout rootContainer,RELvvsc12;
	public TextView txtsc06;
	public LayoutInflater mInflator;
	public Handler vidHandler12;
	
	
	public CustomViewsc12(Context context) {
			super(context);
					
			mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rootContainer = (RelativeLayout)mInflator.inflate(R.layout.cbse_g08_s02_l13_t01_sc12, null);
			this.addView(rootContainer);
			VVSC12 = (VideoView)rootContainer.findViewById(R.id.vvsc12);
			RELvvsc12 = (RelativeLayout)rootContainer.findViewById(R.id.RELvvsc12);
			vidHandler12 = new Handler();
						
			// A local rather than a field, so only removeCallbacksAndMessages(null) on
			// vidHandler12 can cancel it.
			Runnable vidThread12;
			
			vidThread12 = new Runnable(){

				@Override
				public void run() {
					runAnimationFade(RELvvsc12, 0, 1, 100,100);
					ResourceUtil.playVideo(VVSC12,"cbse_g08_s02_l13_t01_12",new MediaPlayer.OnCompletionListener() {
						
						@Override
						public void onCompletion(MediaPlayer mp) {
						}
					});
					
					// The zoom starts with the fade-in, 100 ms on.
					ZoomInOutfromSmallAnimation(RELvvsc12,100);
				}				
			};
			vidHandler12.postDelayed(vidThread12, 6000);
			ResourceUtil.forceGcAndNotify();
				
				
		}
	
	

	public static void setAudioHandler(int audioIndex)
	{
		ResourceUtil.playAudio(audioFileIds[audioIndex]);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		// A null token removes every pending callback and message on this handler, including
		// vidThread12 if it has not yet run.
		vidHandler12.removeCallbacksAndMessages(null);
		// VVSC12 comes from findViewById in the constructor; the check skips stopPlayback if that
		// lookup returned null.
		if (VVSC12 != null) {
			VVSC12.stopPlayback();
		}
		super.onDetachedFromWindow();
	}
	
	
	/**
	 * Scales from 0 to full size about the view's centre over 500 ms, starting timeOffset ms after
	 * the call.
	 */
	public void ZoomInOutfromSmallAnimation(View v, int timeOffset){
		ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f,
				1.0f, Animation.RELATIVE_TO_SELF, (float) 0.5,
				Animation.RELATIVE_TO_SELF, (float) 0.5);
		scaleAnimation.setDuration(500);
		scaleAnimation.setStartOffset(timeOffset);
		
		v.startAnimation(scaleAnimation);
	}
	
	public int counter =2000;
	/**
	 * Only step 0 plays audio; every other value falls to default and does nothing.
	 */
	public void playAssociatedComponents(int current) {

		switch (current) {

		case 0:

			setAudioHandler(0);
			break;
		default:
			break;

		}
	}
	
	
	public void runAnimationFade(View v, float alpha1, float alpha2, int time,
			int offset) {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator animator1 = ObjectAnimator
				.ofFloat(v, "alpha", alpha1, alpha2);

		set.play(animator1);
		set.setDuration(time);
		set.setStartDelay(offset);
		set.start();
		String val = counter+"--"+this.i;
	
	}
	
	public int time;
	public int i = 0;

}
