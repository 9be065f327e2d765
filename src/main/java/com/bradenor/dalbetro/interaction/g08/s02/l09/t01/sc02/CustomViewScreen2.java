/*
 * Plays a timed scene in which five stacked images zoom up and back one after another, a caption
 * fades and slides in, and three narration clips play in order. The constructor inflates the
 * layout, loads each bitmap and registers a destroy handler. It then starts three independent
 * chains. AnimateImage recurses through imgArray, using the shared field i as its cursor.
 * TextAnimation runs once on timers. playAudio recurses through audioFileIds using currentTrack.
 * After the fifth image returns to size, all stages and the caption fade out while imgFrame2 fades
 * in.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen2 extends RelativeLayout {

	public Context context;
	public final RelativeLayout rootContainer;
	public ImageView imgStage1, imgStage2, imgStage3, imgStage4, imgStage5, imgFrame2;
	public TextView text;
	/**
	 * Index of the stage whose zoom is running. AnimateImage reads it and the end callback
	 * increments it, so it runs from 0 to 5, and the chain stops at 5.
	 */
	public int i = 0;
	public ImageView[] imgArray;

	public String[] audioFileIds = { "cbse_g08_s02_l09_t01_sc02_vo1", "cbse_g08_s02_l09_t01_sc02_vo2", "cbse_g08_s02_l09_t01_sc02_vo3" };

	/**
	 * Index into audioFileIds of the clip now playing. It is advanced only in the completion
	 * callback.
	 */
	public int currentTrack = 0;

	public CustomViewScreen2(Context context) {
		super(context);
		this.context = context;
		LayoutInflater	layoutInflater	= (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)layoutInflater.inflate(R.layout.cbse_g08_s02_l09_t01_sc02, null);
		addView(rootContainer);

		text		=	(TextView)rootContainer.findViewById(R.id.textView1);

		imgStage1	=	(ImageView)rootContainer.findViewById(R.id.imageView1);
		imgStage1.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_05"));

		imgStage2	=	(ImageView)rootContainer.findViewById(R.id.imageView2);
		imgStage2.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_04"));
		
		imgStage3	=	(ImageView)rootContainer.findViewById(R.id.imageView3);
		imgStage3.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_03"));
		
		imgStage4	=	(ImageView)rootContainer.findViewById(R.id.imageView4);
		imgStage4.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_02"));
		
		imgStage5	=	(ImageView)rootContainer.findViewById(R.id.imageView5);
		// Unlike the other four stages, imgStage5 gets no bitmap through ResourceUtil here. The
		// helper call receives it with the "t1_02_01" name and returns the view for
		// R.id.imgFrame2, which then gets its own bitmap.
		imgFrame2	=	(ImageView)ViewHelper.setImageAndFindView("t1_02_01", imgStage5,this,R.id.imgFrame2);
		imgFrame2.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_06"));
		
		// The order here is the zoom order, stage 1 first and stage 5 last. The end callback's
		// check for 5 relies on exactly these five entries.
		imgArray	=	new ImageView[5];
		imgArray[0]	=	imgStage1;
		imgArray[1]	=	imgStage2;
		imgArray[2]	=	imgStage3;
		imgArray[3]	=	imgStage4;
		imgArray[4]	=	imgStage5;
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ScreenDestroyHandler(this));
		AnimateImage();
		TextAnimation();
		playAudio();
	}
	
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void AnimateImage() {
		// Does nothing once i reaches the array length, which ends the recursion started from each
		// onAnimationEnd.
		if (i < imgArray.length) {
			final View vw = imgArray[i];
			final ScaleAnimation anim1 = new ScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

			anim1.setDuration(2000);
			// The first stage waits 2000 ms and later ones wait 500 ms. Stage 1 grows from 2000 to
			// 4000 ms, so stage 2 starts at 4000 + 500 = 4500 ms.
			anim1.setStartOffset(i == 0 ? 2000 : 500);
			anim1.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}

				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
				@Override
				public void onAnimationEnd(Animation animation) {
					ScaleAnimation anim = new ScaleAnimation(1.4f, 1.0f, 1.4f,	1.0f, Animation.RELATIVE_TO_SELF, 0.5f,	Animation.RELATIVE_TO_SELF, 0.5f);
					// Fill-after keeps the image at its original size once the shrink ends. The
					// shrink runs alongside the next stage's zoom-in, not before it.
					anim.setFillAfter(true);
					anim.setDuration(2000);
					// The post-increment shrinks the stage that just grew and moves i on, so the
					// AnimateImage call below targets the next stage.
					imgArray[i++].startAnimation(anim);
					// After the last stage, fade out all stages and the text, then fade in the frame
					if(i == 5){
						// This loop's i is a local that shadows the field, so the field stays 5
						// and the AnimateImage call below returns at once.
						for(int i=0; i < imgArray.length; i++){
							ObjectAnimator animator1 = ObjectAnimator.ofFloat(imgArray[i], "alpha", 1.0f, 0.0f);
							animator1.setDuration(2000);
							animator1.start();
						}
						
						ViewHelper.playFloatWithDuration(text, "alpha", new float[] {1.0f, 0.0f}, 2000);
						ObjectAnimator animator1 = ObjectAnimator.ofFloat(imgFrame2, "alpha", 0.0f, 1.0f);
						// The frame starts fading in 800 ms into the 2000 ms fade-out, so the two
						// overlap.
						animator1.setStartDelay(800);
						animator1.setDuration(2000);
						animator1.start();
					}
					AnimateImage();
				}
			});

			vw.startAnimation(anim1);
		} 
	}
	
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void TextAnimation(){
		ObjectAnimator animator	=	ObjectAnimator.ofFloat(text, "alpha", 0.0f, 1.0f);
		// Both text animations wait 4000 ms, which is when the first stage's zoom-in ends (2000 ms
		// offset plus 2000 ms).
		animator.setStartDelay(4000);
		animator.setDuration(500);
		animator.start();
	
		AnimatorSet textAnimetorSet = new AnimatorSet();
		// Moves the caption's Y from the pixel value of 550 to that of 430, both converted with
		// getPixelsForDpX. The fade finishes after 500 ms, while the slide lasts 2200 ms.
		ObjectAnimator textAnimator = ObjectAnimator.ofFloat(text, "Y", ResourceUtil.getPixelsForDpX(550),ResourceUtil.getPixelsForDpX(430));
		textAnimetorSet.play(textAnimator);
		textAnimetorSet.setDuration(2200);
		textAnimetorSet.setStartDelay(4000);
		textAnimetorSet.start();
		
	}
	private void playAudio() {
		MediaPlayer.OnCompletionListener		onCompletionListener		=	new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The finished player is released before the next clip starts. After the third
				// clip, currentTrack is 3 and playback stops.
				ResourceUtil.releaseMediaPlayer();
				currentTrack++;
				if (currentTrack < audioFileIds.length) {
					playAudio();
				}
			}
		};
		ResourceUtil.playAudio(audioFileIds[currentTrack], onCompletionListener);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

}
