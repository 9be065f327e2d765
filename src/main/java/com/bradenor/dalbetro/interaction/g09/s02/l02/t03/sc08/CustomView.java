/*
 * Runs an animated demonstration screen: the constructor inflates a layout, finds eight text and
 * seven image views by id, starts an audio clip and a timed chain of fades, slides, scales and a
 * shake, and after 18 seconds makes image[6] clickable. Animation start offsets and posted delays
 * share one timeline, so moving a step means checking the steps around it. Each click on image[6]
 * toggles exampleLay in or out, and the check flag records which side it is on.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc08;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
	public RelativeLayout rootContainer, mainLay, exampleLay;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public boolean check;
	public Animation shake;

	/**
	 * Each id at index i fills text[i], so the two arrays must keep the same length and order.
	 */
	public int textid[] = { R.id.step1, R.id.step2, R.id.step3, R.id.step4, R.id.step5, R.id.step5, R.id.waterText, R.id.waterTextLine };
	public int imageid[] = { R.id.beaker, R.id.saltMachine, R.id.oilFlow, R.id.oil, R.id.stick, R.id.torch, R.id.example };
	public TextView text[] = new TextView[8];
	public ImageView image[] = new ImageView[7];

	@SuppressWarnings("deprecation")
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l02_t01_sc10, null);
		addView(rootContainer);
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textid[i]);
		}
		for (int j = 0; j < image.length; j++) {
			image[j] = (ImageView) findViewById(imageid[j]);
		}
		mainLay = (RelativeLayout) findViewById(R.id.mainLay);
		exampleLay = (RelativeLayout) findViewById(R.id.exampleLay);

		// Dimmed to 0.2 until enableClick restores full alpha, showing it cannot be pressed yet.
		image[6].setAlpha(0.2f);
		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#d80055", "#d80055", 3));
		ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#d80055", "#d80055", 3));
		ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#d80055", "#d80055", 3));
		ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#d80055", "#d80055", 3));
		ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#d80055", "#d80055", 3));
		ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#d80055", "#d80055", 3));

		shake = AnimationUtils.loadAnimation(context, R.anim.shake);

		ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc10");
		// Slides image[1] right by 410 dp over 800 ms after an 800 ms wait; the post at 3000 ms
		// brings it back.
		viewAnimation.alphaTrans(image[1], 1, 1, 0, ResourceUtil.getDpAsPixelX(410), 0, 0, 800, 800, 800, 800);

		// Grows image[2] vertically from zero height to full size with the pivot at its top edge,
		// over 800 ms starting at 1800 ms.
		viewAnimation.scaleTranslateObject(image[2], 0, 0, 0, 0, 1.0f, 1, 0, 1, 0, 0, 1.0f, 1.0f, 800, 1800);
		// image[3] fades in while image[0] fades out below, both over 500 ms from 2400 ms, so one
		// replaces the other.
		viewAnimation.scaleTranslateObject(image[3], 1, 1, 1, 1, 1.0f, 1, 1, 1, 1, 1, 0, 1.0f, 500, 2400);
		viewAnimation.scaleTranslateObject(image[0], 1, 1, 1, 1, 1.0f, 1, 1, 1, 1, 1, 1.0f, 0, 500, 2400);

		viewAnimation.alphaTrans(text[6], 1, 0, 0, 0, 0, 0, 800, 1800, 800, 1800);
		viewAnimation.alphaTrans(text[7], 1, 0, 0, 0, 0, 0, 800, 1800, 800, 1800);

		// Posted at 2600 ms, just as image[2]'s reveal ends (1800 + 800).
		postThreadDelayed(new Runnable() {
			public void run() {
				viewAnimation.alphaTrans(image[2], 1, 0, 0, 0, 0, 0, 800, 0, 800, 0);
			}
		}, 2600);
		postThreadDelayed(new Runnable() {
			public void run() {
				viewAnimation.alphaTrans(image[1], 1, 1, ResourceUtil.getDpAsPixelX(410), 0, 0, 0, 800, 0, 800, 0);
			}
		}, 3000);

		// Alpha waits 4400 ms while the motionless translate uses 3400 ms, so the fade-in lands
		// with the shake posted at 4400 ms.
		viewAnimation.alphaTrans(image[4], 0, 1, 0, 0, 0, 0, 800, 4400, 800, 3400);
		postThreadDelayed(new Runnable() {
			public void run() {
				image[4].startAnimation(shake);
			}
		}, 4400);
		postThreadDelayed(new Runnable() {
			public void run() {
				viewAnimation.alphaTrans(image[4], 1, 0, 0, 0, 0, 0, 400, 0, 400, 0);
			}
		}, 5400);
		
		viewAnimation.alphaTrans(text[0], 0, 1, 0, 0, 0, 0, 800, 5000, 800, 5000);
		viewAnimation.alphaTrans(text[1], 0, 1, 0, 0, 0, 0, 800, 6000, 800, 6000);
		viewAnimation.alphaTrans(text[2], 0, 1, 0, 0, 0, 0, 800, 7000, 800, 7000);
		viewAnimation.alphaTrans(image[5], 0, 1, 0, 0, 0, 0, 800, 12000, 800, 12000);
		viewAnimation.alphaTrans(text[3], 0, 1, 0, 0, 0, 0, 800, 12000, 800, 12000);
	    viewAnimation.alphaTrans(text[4], 0, 1, 0, 0, 0, 0, 800, 14000, 800, 14000);
	    
     	// 18000 ms leaves room after the last fade-in, text[4] at 14000 + 800 ms.
     	postThreadDelayed(new Runnable() {
			public void run() {
				enableClick();
			}
		}, 18000);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	public void playAudio(final String audioName) {
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {

			}
		});
	}

	public void enableClick() {
		image[6].setOnClickListener(this);
		image[6].setAlpha(1);
	}

	public void onClick(View v) {
		// The first click dims mainLay to 0.4 and slides exampleLay 560 dp left; the next click
		// slides it back but leaves mainLay dimmed and the texts hidden.
		if (!check) {
			mainLay.setAlpha(0.4f);
			viewAnimation.transObject(exampleLay, 0, ResourceUtil.getDpAsPixelX(-560));

			viewAnimation.alphaTrans(image[5], 1, 0, 0, 0, 0, 0, 200, 0, 200, 0);
    		// Only text[0] to text[5] are cleared and hidden; text[6] and text[7] already faded
    		// out at the start.
    		for (int i = 0; i < 6; i++) {
				text[i].clearAnimation();
				text[i].setVisibility(View.INVISIBLE);
			}
			check = true;
		} else {
			viewAnimation.transObject(exampleLay, ResourceUtil.getDpAsPixelX(-560), 0);
			check = false;

		}
	}

}
