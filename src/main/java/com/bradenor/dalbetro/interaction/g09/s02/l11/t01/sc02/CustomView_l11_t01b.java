/*
 * Builds a screen that inflates a layout, plays an audio clip and brings in three images and a
 * text view, each sliding and fading in at the same time. Each element gets a translation and a
 * fade with the same duration. Their delays are staggered at 300, 600, 900 and 2000 ms, so the
 * elements appear one after another. A screen-destroy listener disposes the views and releases the
 * media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t01.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l11_t01b extends DisposableRelativeLayout {
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	
	public TextView disc_txt;
	public ImageView img_1, img_2;
	public RelativeLayout img_3;
	
	public CustomView_l11_t01b(Context context) {
		super(context);
		
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l11_t1b, null);
		addView(rootContainer);
		
		disc_txt = (TextView) findViewById(R.id.disc_txt);
		img_1 = (ImageView) findViewById(R.id.img_1);
		img_2 = (ImageView) findViewById(R.id.img_2);
		img_3 = (RelativeLayout) findViewById(R.id.img_3);
		
		// Start fully transparent so nothing shows at full opacity before its delayed fade begins.
		img_1.setAlpha(0.0f);
		img_2.setAlpha(0.0f);
		img_3.setAlpha(0);
		
		ResourceUtil.playAudio("cbse_g09_s02_l11_1b");
		
		// The image slides along x from 150 dp to 0 dp, converted to pixels. The fourth argument,
		// 300, matches the fade's start delay on the next line.
		runAnimationTrans(img_1, "x", 600, 300, 150, 0);
		runAnimationFade(img_1, (float) 0, (float) 1, 600, 300);
		
		// The slide runs from 436 dp to 286 dp. Like the other two images, it moves 150 dp to the
		// left.
		runAnimationTrans(img_2, "x", 600, 600, 436, 286);
		runAnimationFade(img_2, (float) 0, (float) 1, 600, 600);
		
		runAnimationTrans(img_3, "x", 600, 900, 722, 572);
		runAnimationFade(img_3, (float) 0, (float) 1, 600, 900);
		
		// The text is hidden here, just before its own animation is set up. It then rises along y
		// from 540 dp to 344 dp.
		disc_txt.setAlpha(0);
		runAnimationTrans(disc_txt, "y", 600, 2000, 540, 344);
		runAnimationFade(disc_txt, (float) 0, (float) 1, 600, 2000);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	public void runAnimationFade(View view,float from,float to,int duration,int delay){
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "alpha", from, to);
		animatorSet.play(rotation);
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(delay);
		animatorSet.start();
	}
	
	/**
	 * Animates the property named by mode from pixX to pixY, both given in dp. The value passed as
	 * loopCount is handed to ViewHelper.startDelayedWithInterpolator.
	 */
	public void runAnimationTrans(View view,String mode,int duration,int loopCount,int pixX,int pixY) {
		// Both endpoints go through the X dp-to-pixel conversion, even when mode is "y".
		pixY = ResourceUtil.getDpAsPixelX(pixY);
		pixX = ResourceUtil.getDpAsPixelX(pixX);

		AnimatorSet animatorSet = new AnimatorSet();

		ObjectAnimator rotation = ObjectAnimator.ofFloat(view, mode,
				pixX, pixY);

		animatorSet.play(rotation);
		animatorSet.setDuration(duration);
		ViewHelper.startDelayedWithInterpolator(animatorSet, loopCount);
	}
}
