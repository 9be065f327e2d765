/*
 * Plays a video, and when it completes, fades the video frame out and reveals two sound sources,
 * their captions and two frequency labels, then plays an audio clip. The constructor inflates the
 * layout, loads four bitmaps and sets the sources and labels to alpha 0. It then passes playVideo
 * a completion listener that runs the rest of the sequence. runAnimationFade and runAnimationTrans
 * each store their newest AnimatorSet in a field that clearMyAnimation cancels.
 * playAssociatedComponents maps an index to an entry of audioFileIds.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc11;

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
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView10 extends DisposableRelativeLayout{
	
	public LayoutInflater mInflater;
	public Context context;
	public RelativeLayout rootContainer,frame1REL,frame2REL,txtREL;
	
	public AnimatorSet animTrans10, animI10;
	
	public ImageView smallAmpsc10,largeAmpsc10,soundsourceImgVw10,soundsource2ImgVw10;
	public TextView deeperSoundTxtVwsc10,shrillersoundf2TxtVwsc10,lowFreqTxtVwsc10,highFreqTxtVwsc10;
	
	
	/**
	 * Holds one clip, which is played at index 0 once the video completes.
	 */
	public static String[] audioFileIds = new String[]{ "cbse_g08_s02_l13_t02_sc10_10b"};
	
	public int currentTrack=0;
	public VideoView VVSC10Soundtopic2;
	public RelativeLayout RELvvsc10st2;
	public Handler vidHandler;
	public Runnable vidRunnable;
	
	public CustomView10(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l13_t02_sc10a, null);
		addView(rootContainer);
		smallAmpsc10=(ImageView)rootContainer.findViewById(R.id.ivSMALLAMPLITUDEsc10);
		smallAmpsc10.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_01"));
		largeAmpsc10=(ImageView)rootContainer.findViewById(R.id.ivLARGEAMPLITUDEsc10);
		largeAmpsc10.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_02"));
		soundsourceImgVw10=(ImageView)rootContainer.findViewById(R.id.ivSOUNDSOURCEsc10);
	
		soundsourceImgVw10.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_02"));
		soundsource2ImgVw10=(ImageView)rootContainer.findViewById(R.id.ivSOUND2Srcsc10);
		soundsource2ImgVw10.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_02"));
		
		deeperSoundTxtVwsc10 =(TextView)rootContainer.findViewById(R.id.txtvdeepersoundc10);
		shrillersoundf2TxtVwsc10=(TextView)rootContainer.findViewById(R.id.txtvShillerSoundc10);
		lowFreqTxtVwsc10=(TextView)rootContainer.findViewById(R.id.txtvLowFreqc10);
		highFreqTxtVwsc10=(TextView)rootContainer.findViewById(R.id.txtvhighFreqc10);
		
		
		
		
		//hiding scene elements
		soundsourceImgVw10.setAlpha(0f);
		soundsource2ImgVw10.setAlpha(0f);
		deeperSoundTxtVwsc10.setAlpha(0f);
		shrillersoundf2TxtVwsc10.setAlpha(0f);
		lowFreqTxtVwsc10.setAlpha(0f);
		highFreqTxtVwsc10.setAlpha(0f);
		
		
		
		VVSC10Soundtopic2=(VideoView)rootContainer.findViewById(R.id.vvsc10soundtopic2);
		
		RELvvsc10st2 = (RelativeLayout)rootContainer.findViewById(R.id.relframe2soundVVsc10);
		
		// Everything after the video waits for this completion callback, so none of the labels
		// appear while the video is playing.
		ResourceUtil.playVideo(VVSC10Soundtopic2, "cbse_g08_s02_l13_t02_sc10a", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				// In start-delay order: the video frame fades out from 1000 to 2000 ms. At 2000 ms
				// the second source and its caption appear, shifting left by a 25 dp offset. The
				// high-frequency label appears at 3000 ms. At 4000 ms the first source and its
				// caption appear, shifting right by 20 dp. The low-frequency label appears at 5000
				// ms.
				runAnimationFade(RELvvsc10st2,1.0f,0.0f,1000,1000);
				runAnimationFade(shrillersoundf2TxtVwsc10,0.0f,1.0f,1000,2000);
				runAnimationFade(soundsource2ImgVw10,0.0f,1.0f,1000,2000);
				runAnimationTrans(soundsource2ImgVw10,"x", 500, 2000,ResourceUtil.getDpAsPixelX(650),ResourceUtil.getDpAsPixelX(625));
				runAnimationTrans(shrillersoundf2TxtVwsc10,"x", 500, 2000,ResourceUtil.getDpAsPixelX(710),ResourceUtil.getDpAsPixelX(685));
				runAnimationFade(deeperSoundTxtVwsc10,0.0f,1.0f,1000,4000);
				runAnimationFade(soundsourceImgVw10,0.0f,1.0f,1000,4000);
				runAnimationTrans(soundsourceImgVw10,"x", 500, 4000,ResourceUtil.getDpAsPixelX(130),ResourceUtil.getDpAsPixelX(150));
				runAnimationTrans(deeperSoundTxtVwsc10,"x", 500, 4000,ResourceUtil.getDpAsPixelX(190),ResourceUtil.getDpAsPixelX(210));
				runAnimationFade(lowFreqTxtVwsc10,0.0f,1.0f,1000,5000);
				runAnimationFade(highFreqTxtVwsc10,0.0f,1.0f,1000,3000);
				// The audio starts right away, and the delayed animations above play alongside it.
				playAssociatedComponents(0);
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		
	}

	/**
	 * Scales the view from zero to full size about its centre in a 500 ms view animation that
	 * begins 1000 ms after the call.
	 */
	public void ZoomInOutfromSmallAnimation(View view, int Duration) {
		ScaleAnimation myAnimation = new ScaleAnimation(
		        0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		myAnimation.setDuration(500);
		myAnimation.setStartOffset(1000);
		view.startAnimation(myAnimation);
	}
	
	//animation clear function
	public void clearMyAnimation(){
		// Cancels the sets last stored by runAnimationTrans and runAnimationFade. Both fields stay
		// null until each of those methods has run at least once.
		animTrans10.cancel();
		animI10.cancel();
		
	}
	// Associated QA Media
	public static void setAudioHandler(final int index) {
		// Static, so it reads audioFileIds without an instance. The index must fall within the
		// array.
		ResourceUtil.playAudio(audioFileIds[index]);
	}

	public void playAssociatedComponents(final int index){
		
		// Case 0 plays the clip at index 0, and an index with no matching case does nothing.
		switch(index){
		case 0:
			setAudioHandler(0);
			break;
			
		case 1:
			setAudioHandler(1);
			break;
		}
	    
	}
	
	
	
	
	public void runAnimationFade(View v, final float Initvalue,
			final float newValue, final int duration, final int startDelay) {

		// Every call replaces the shared field, so earlier fades keep running but can no longer be
		// reached through it.
		animI10 = new AnimatorSet();
		ObjectAnimator oI = ObjectAnimator.ofFloat(v, "alpha", Initvalue,
				newValue);
		animI10.play(oI);
		animI10.setDuration(duration);
		animI10.setStartDelay(startDelay);
		animI10.start();
			
	}

	public void runAnimationTrans(View v, final String xORy,
			final int duration, final int startDelay, final float InitValue,
			final float newValue) {
		animTrans10 = new AnimatorSet();
		ObjectAnimator oa1 = ObjectAnimator.ofFloat(v, xORy, InitValue,
				newValue);
		animTrans10.play(oa1);
		animTrans10.setDuration(duration);
		animTrans10.setStartDelay(startDelay);
		animTrans10.start();
		
	}


	}
