/*
 * Builds a timed screen: a weed image fades in at 3s, two stacked background images crossfade at
 * 11s, and narration starts 800ms after construction. Everything is started from the constructor.
 * A screen-destroy listener registered with ResourceUtil tears the screen down by calling
 * disposeAll and releasing the media player. highlightImage separately renders a soft white glow
 * ring into a new bitmap.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t05.sc01;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
 	public RelativeLayout rootContainer;
 	public double scale=1.0;
 	public boolean audioFlag;

	public CustomView(Context context) {
		super(context);

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l01_t05_sc01, null);
		addView(rootContainer);
		
		
		final ImageView bg2=(ImageView)rootContainer.findViewById(R.id.t51layer1);
		bg2.setImageBitmap(ResourceUtil.getPngBitmap("t5_01"));
		
		
		// anim2 and anim1 share an 11000ms offset and a 1000ms duration, so t5_01 fades out while
		// t5_02 fades in; bg2 is then removed from layout with GONE.
		AlphaAnimation anim2 = new AlphaAnimation(1, 0);
		anim2.setDuration(1000);
		anim2.setStartOffset(110*100);			
		anim2.setAnimationListener(new Animation.AnimationListener() {				
			@Override
			public void onAnimationStart(Animation animation) { }
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationEnd(Animation animation) {
				bg2.setVisibility(View.GONE);
			}
		});			
		bg2.startAnimation(anim2);

		
		final ImageView bg1=(ImageView)rootContainer.findViewById(R.id.t51layer2);
		bg1.setImageBitmap(ResourceUtil.getPngBitmap("t5_02"));
		
		AlphaAnimation anim1 = new AlphaAnimation(0, 1);
		anim1.setDuration(1000);
		anim1.setStartOffset(110*100);			
		anim1.setAnimationListener(new Animation.AnimationListener() {				
			@Override
			public void onAnimationStart(Animation animation) {
				// bg1 is made visible as its fade-in starts.
				bg1.setVisibility(View.VISIBLE);
			}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationEnd(Animation animation) { }
		});			
		bg1.startAnimation(anim1);
		
		final RelativeLayout img1=(RelativeLayout)rootContainer.findViewById(R.id.t51weed);
		((ImageView)img1.getChildAt(0)).setImageBitmap(ResourceUtil.getPngBitmap("t5_03"));
		

		AlphaAnimation anim = new AlphaAnimation(0, 1);
		anim.setDuration(500);
		// The weed group fades in over 500ms after 3000ms.
		anim.setStartOffset(30*100);			
		anim.setAnimationListener(new Animation.AnimationListener() {				
			@Override
			public void onAnimationStart(Animation animation) {
				img1.setVisibility(View.VISIBLE);
			}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationEnd(Animation animation) {
			}
		});			
		img1.startAnimation(anim);
		
		
		setAudioHandler("cbse_g08_s02_l01_to5fr1vo1");

		ResourceUtil.forceGcAndNotify();
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	
	/**
	 * Returns a square bitmap whose side is size plus a glow margin, holding only the outer halo
	 * of a white circle. For size 200, glow is 22, where is 11 and rad is 100, giving a 222x222
	 * bitmap.
	 */
	public Bitmap highlightImage(float size) {

		int glow = (int) (size * 0.1125);
		
		
		int where = glow/2;
		float rad = size / 2.0f;

		int width = (int) (size + glow);
		int height = (int) (size + glow);

		Bitmap outputBitmap = null;
			outputBitmap=Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(outputBitmap);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawCircle(rad, rad, rad, paint);

		// Same width and height as the source, so this is a plain copy.
		Bitmap resizedBitmap = Bitmap.createScaledBitmap(outputBitmap, width,
				height, false);

		Bitmap alphaBitmap = null;
		int[] offset = new int[2];

		Paint blurPaint = new Paint();
		blurPaint.setColor(Color.parseColor("#ffffff"));

		Paint mask = new Paint();

		mask.setMaskFilter(new BlurMaskFilter(where, BlurMaskFilter.Blur.OUTER));
		
		// OUTER blur of radius where keeps only the fuzz outside the circle; offset receives the
		// extracted bitmap's position relative to resizedBitmap.
		alphaBitmap = resizedBitmap.extractAlpha(mask, offset);

		blurPaint.setAntiAlias(true);
			// Clears the solid circle so only the halo, shifted by offset plus where, ends up in
			// the output.
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		canvas.drawBitmap(alphaBitmap,
				(offset[0] + where),
				(offset[1] + where), blurPaint);

		return outputBitmap;
	}

	
	public void playAudio(String audioName) {
		ResourceUtil.playAudio(audioName);
	}

	/**
	 * Releases the current player, then posts playback 800ms later through postThreadDelayed.
	 */
	public void setAudioHandler(final String audioName){
		ResourceUtil.releaseMediaPlayer();
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				playAudio(audioName);
			}
		},800);
	}
}
