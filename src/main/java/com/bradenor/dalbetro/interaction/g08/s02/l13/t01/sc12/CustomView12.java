/*
 * Runs a timed intro. A line scales in, the speaker image and text fade in, and an audio clip
 * starts at 1000 ms. At 10000 ms those views fade out as a video starts in a container that then
 * becomes visible. All delays count from construction, through two Handlers and property
 * animators. On screen destroy the media player is released and the pending video and audio
 * callbacks are removed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc12;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView12 extends RelativeLayout
{
	public LayoutInflater mInflator;
	public ImageView lineIMgVw,speakerImgVw;
	public VideoView VVSC12;
	public RelativeLayout rootContainer, RELvvsc12;
	public TextView txtsc12;
	public Handler vidHandler12,audioHandler12;
	public Runnable vidThread12,audioRunnable12;

	/**
	 * Indexed through setAudioHandler by playAssociatedComponents; index 0 is the clip posted to
	 * play at 1000 ms.
	 */
	public static String[] audioFileIds =
		{
			"cbse_g08_s02_l13_t01_sc12_12a"
		};
	
	public CustomView12(Context context)
	{
		super(context);
		mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)mInflator.inflate(R.layout.cbse_g08_s02_l13_t01_sc12, null);
		
		speakerImgVw = (ImageView)rootContainer.findViewById(R.id.ivspeakerSC12);
		speakerImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_12_01"));
		speakerImgVw.setAlpha(0.0f);
	
		txtsc12= (TextView) rootContainer.findViewById(R.id.tvSC12);
		txtsc12.setAlpha(0);
		
		this.VVSC12 = (VideoView) rootContainer.findViewById(R.id.vvsc12);
		this.addView(rootContainer);
		RELvvsc12 = (RelativeLayout)rootContainer.findViewById(R.id.RELvvsc12);
		// Hidden by both alpha and visibility until vidThread12 shows it together with starting
		// the video.
		RELvvsc12.setAlpha(0);
		RELvvsc12.setVisibility(View.INVISIBLE);
		
		vidHandler12 = new Handler();
		audioHandler12 = new Handler();
		
		lineIMgVw = (ImageView)rootContainer.findViewById(R.id.ivCENTERLINESC12);
		lineIMgVw.setAlpha(0.0f);
		// The setAlpha(0) above is overridden here: SCaleAnimLine sets alpha to 1 and grows the
		// line's height from 0 after 1500 ms.
		SCaleAnimLine(lineIMgVw);
		
		// Each fade lasts 100 ms after its own delay: the speaker fades in at 1000 ms and the text
		// at 2200 ms, and the speaker, line and text fade out at 10000 ms, when vidThread12 is
		// due.
		runAnimationFade(speakerImgVw, 0, 1, 100, 1000);
		runAnimationFade(txtsc12, 0, 1, 100, 2200);
		runAnimationFade(speakerImgVw, 1, 0, 100, 10000);
		runAnimationFade(lineIMgVw, 1, 0, 100, 10000);
		runAnimationFade(txtsc12, 1, 0, 100, 10000);
		
		vidThread12 = new Runnable(){

			@Override
			public void run() {
				ResourceUtil.playVideo(VVSC12, "cbse_g08_s02_l13_t01_sc12b");
				RELvvsc12.setAlpha(1);
				RELvvsc12.setVisibility(View.VISIBLE);
			}
			
		};
		// The 10000 ms delay matches the fade-out delays above, so the video takes the place of
		// the faded views.
		vidHandler12.postDelayed(vidThread12, 10000);
		
		audioRunnable12 = new Runnable(){

			@Override
			public void run() {
				playAssociatedComponents(0);
			}
			
		};
		audioHandler12.postDelayed(audioRunnable12, 1000);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				
				/**
				 * Cancels the pending video start.
				 */
				vidHandler12.removeCallbacks(vidThread12);
				audioHandler12.removeCallbacks(audioRunnable12);
				new Thread(vidThread12).interrupt();
				vidHandler12 = null;
				vidThread12 = null;
			}
		});
		ResourceUtil.forceGcAndNotify();		
	}
	
	public static void setAudioHandler(int audioIndex) {
		ResourceUtil.playAudio(audioFileIds[audioIndex]);
	}
	

	/**
	 * Keeps X at 1 and scales Y from 0 to 1 from the top-left pivot over 500 ms after a 1500 ms
	 * offset; fillAfter holds the final size.
	 */
	public void SCaleAnimLine(View v){
		v.setAlpha(1);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f,
				1.0f, 0.0f, 1.0f);
		scaleAnimation.setDuration(500);
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setStartOffset(1500);
		v.startAnimation(scaleAnimation);
	}
	
	/**
	 * Grows the view from zero to full size about its centre over 500 ms, starting 1000 ms after
	 * the call.
	 */
	public void ZoomInOutfromSmallAnimation(View v, int timeOffset){
		ScaleAnimation scaleAnimation = new ScaleAnimation(0f,
				1f, 0f, 1.0f,Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
		scaleAnimation.setDuration(500);
		scaleAnimation.setStartOffset(1000);
		
		v.startAnimation(scaleAnimation);
	}
	
	/**
	 * Maps a step number to an audio clip; a value with no case plays nothing.
	 */
	public void playAssociatedComponents(int current) {

		switch (current) {
		case 0:
			setAudioHandler(0);
			break;
		case 1:		
			setAudioHandler(1);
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
	}

	/**
	 * Animates any float property named by method from first to second, with an accelerating
	 * interpolator.
	 */
	public void runAnimationTrans(View v, String method, int time, int offset,
			float first, float second) {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator animator1 = ObjectAnimator.ofFloat(v, method, first,
				second);
		set.play(animator1);
		set.setDuration(time);
		set.setStartDelay(offset);
		set.setInterpolator(new AccelerateInterpolator());
		set.start();
	}
	
}
