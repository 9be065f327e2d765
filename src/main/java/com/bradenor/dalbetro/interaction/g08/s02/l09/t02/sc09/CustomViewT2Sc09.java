/*
 * Builds an animated screen that cross-fades a sequence of pictures and captions on a fixed
 * timeline and plays two voice-over tracks back to back. The tracks are chained through a
 * completion listener that advances currentTrack, so each finished track starts the next until the
 * list is used up. Children are addressed by their position in the layout's root container.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc09;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2Sc09 extends RelativeLayout {
	

	public RelativeLayout rootContainer;
	
	public LayoutInflater mInflater;
	public RelativeLayout rootlayout;
	public static String audioFileIds[] = {"cbse_g08_s02_l09_t02_f9_vo1","cbse_g08_s02_l09_t02_f9_vo2"};
	/**
	 * Index of the track now playing; shared with the completion listener.
	 */
	public int currentTrack = 0;
	
	public CustomViewT2Sc09(Context context) {
		super(context);
		
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootlayout = (RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l09_t02_sc09, null);
		addView(rootlayout);
		
		rootContainer = (RelativeLayout) findViewById(R.id.rlrootSC09);	
		
		ResourceUtil.setBackgroundCompat(rootContainer.getChildAt(1),new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_01")));
		ResourceUtil.setBackgroundCompat(rootContainer.getChildAt(2),new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_02")));
		ResourceUtil.setBackgroundCompat(rootContainer.getChildAt(3),new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_03")));
		ResourceUtil.setBackgroundCompat(rootContainer.getChildAt(4),new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_04")));
		
		// Children 2 to 7 start hidden; child 1 stays shown as the opening picture.
		for(int i=2;i<=7;i++)
			rootContainer.getChildAt(i).setAlpha(0);
		
		runAnimationFade(rootContainer.getChildAt(5),0f,1f,1000,2500);
		
		// At 7000 ms the first picture and its caption give way to child 2 and child 6; later
		// groups swap at 9500, 13000 and 15500 ms.
		runAnimationFade(rootContainer.getChildAt(1),1f,0f,1000,7000);
		runAnimationFade(rootContainer.getChildAt(5),1f,0f,1000,7000);
		runAnimationFade(rootContainer.getChildAt(2),0f,1f,1000,7000);
		runAnimationFade(rootContainer.getChildAt(6),0f,1f,1000,7000);
		runAnimationFade(rootContainer.getChildAt(2),1f,0f,1000,9500);
		runAnimationFade(rootContainer.getChildAt(3),0f,1f,1000,9500);
		runAnimationFade(rootContainer.getChildAt(3),1f,0f,1000,13000);
		runAnimationFade(rootContainer.getChildAt(4),0f,1f,1000,13000);
		runAnimationFade(rootContainer.getChildAt(6),1f,0f,1000,13000);
		runAnimationFade(rootContainer.getChildAt(7),0f,1f,1000,15500);
		
		playAudio();
		
		ResourceUtil.forceGcAndNotify();

	}
	
/**
 * Plays audioFileIds[currentTrack], so it throws if called once currentTrack has reached the array
 * length.
 */
private void playAudio() {
		
		MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				// The player is released before the next track is requested; e.g. after track 0
				// ends, currentTrack becomes 1 and track 1 plays; after that ends it becomes 2,
				// which fails the check, and playback stops.
				ResourceUtil.releaseMediaPlayer();
				currentTrack++;
				
				if (currentTrack < audioFileIds.length) {
					playAudio();
				}
				
			}
		};
		
		ResourceUtil.playAudio(audioFileIds[currentTrack], completionListener);
	}

	public void runAnimationFade(View obj,float fromF,float toF,int durtime,int delaytime){
	    AnimatorSet an=new AnimatorSet();
	    ObjectAnimator anim = ObjectAnimator.ofFloat(obj, "alpha",fromF,toF);
	    an.play(anim);
	    an.setDuration(durtime);
	    an.setStartDelay(delaytime);
	    an.start();
	}


}
