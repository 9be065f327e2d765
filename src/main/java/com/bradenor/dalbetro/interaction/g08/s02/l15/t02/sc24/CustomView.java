/*
 * Runs a timed screen in several steps. Three labels each fade in, then a line grows beside each
 * one. An image swaps to a new bitmap at 21 s. Then an image and five arrows fade in one after
 * another, and a text block slides in at 25 s. Every step is scheduled from the constructor by an
 * offset or a delayed post, while two narration clips play back to back, tracked by the index k.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc24;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{
	
	public boolean first;
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * Filled in imageId order: image[0] gets the bitmap, image[1] is flashed, image[2] fades in at
	 * 23 s, and image[3..7] are the staggered arrows.
	 */
	public ImageView[] image = new ImageView[8];
	public int[] imageId = {R.id.cloud3, R.id.lightning, R.id.current,
			R.id.arrow1, R.id.arrow2, R.id.arrow3, R.id.arrow4, R.id.arrow5};
	public ScrollView verticalScrollview;
	public RelativeLayout rootContainer;
	
	
	/**
	 * Even indices hold labels and odd indices hold the line drawn after each label; a label fades
	 * in 500 ms before its line grows.
	 */
	public TextView[] text = new TextView[6];
	public int[] textId = {R.id.lightText, R.id.lightTextLine,
				 R.id.copperText, R.id.copperTextLine, R.id.groundText, R.id.groundTextLine};
	
	/**
	 * Index of the clip now playing in audio; it only increases, so once both clips finish it
	 * stays at audio.length.
	 */
	public int k = 0;
	
	public String[] color = {"#d43131", "#1766c0", "#558b2f", "#e64a19"};
	
	public String[] audio = {"cbse_g08_s02_l15_t02_f24a", "cbse_g08_s02_l15_t02_f24b"};
	
	
	public CustomView(Context context) {
		super(context);
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l15_t02_sc24, null);
		addView(rootContainer);
		
		RelativeLayout simpleRelative = (RelativeLayout) findViewById(R.id.resisTextLayout);
		
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}
		
		
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}
		
		
		
		viewAnimation.alphaanimation(text[0], 500, 0, 1, 1, 7000);
		// X scales from 0 to 1 with Y fixed and the pivot on the left edge, so the line grows
		// rightward over 500 ms.
		viewAnimation.scaleObject(text[1], 0, 1, 1, 1, 0, 0, 500, 7500);
		viewAnimation.alphaanimation(text[2], 500, 0, 1, 1, 13000);
		viewAnimation.scaleObject(text[3], 0, 1, 1, 1, 0, 0, 500, 13500);
		viewAnimation.alphaanimation(text[4], 500, 0, 1, 1, 17000);
		viewAnimation.scaleObject(text[5], 0, 1, 1, 1, 0, 0, 500, 17500);
		
		
		Runnable run = new Runnable() {
			
			@Override
			public void run() {
				// Runs 21000 ms in through postThreadDelayed. image[0] gets the new bitmap, and
				// image[1] fades from 1 to 0 over 100 ms with no fill, so it snaps back to full
				// alpha in a brief flash.
				Bitmap bmp = ResourceUtil.getPngBitmap("t2_23_02");
				image[0].setBackground(new BitmapDrawable(getResources(), bmp));
				viewAnimation.alphaanimation(image[1], 100, 1, 0, 1, 0);
				
			}
		};
		
		postThreadDelayed(run, 21000L);
		
		viewAnimation.alphaanimation(image[2], 500, 0, 1, 1, 23000);
		// The arrows start 300 ms apart, from 24000 to 25200 ms, so they appear one after another.
		viewAnimation.alphaanimation(image[3], 500, 0, 1, 1, 24000);
		viewAnimation.alphaanimation(image[4], 500, 0, 1, 1, 24300);
		viewAnimation.alphaanimation(image[5], 500, 0, 1, 1, 24600);
		viewAnimation.alphaanimation(image[6], 500, 0, 1, 1, 24900);
		viewAnimation.alphaanimation(image[7], 500, 0, 1, 1, 25200);
		
		// The text block slides in from 200 px to the right while fading in, over 500 ms starting
		// at 25000 ms.
		viewAnimation.alphaTrans(simpleRelative, 0, 1, 200 ,0, 0, 0, 500, 25000, 500, 25000);
		
		// With k at 0 this plays audio[0]. Its completion plays audio[1], and after that k reaches
		// 2 and playback stops.
		playAudio(audio[k]);
		
		 ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {					
				@Override
				public void onScreenDestroy() {
					 disposeAll();
					 ResourceUtil.releaseMediaPlayer();
				}
			 });
		 ResourceUtil.forceGcAndNotify();
		 
		 }		

		// Plays the clips in order, starting the next one when the current one completes
		public void playAudio(String file) {
			ResourceUtil.playAudio(file, new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					k++;
					if(k < audio.length)
					playAudio(audio[k]);
				}
			});
			
		}

	}
