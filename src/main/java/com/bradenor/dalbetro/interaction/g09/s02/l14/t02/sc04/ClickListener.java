/*
 * Drives the tap interaction for the screen that CustomView builds. Each handled click stops
 * whatever msView is running, plays a click sound, resets every label, picture and button through
 * defaultVal, and then plays one of three reveal sequences. All four helpers share the firstClick
 * flag. defaultVal reads it before the chosen sequence clears it, so the swap from relative[0] to
 * relative[1] runs only once, and the first sequence waits longer so that it starts after that
 * swap. The indices into text, image and relative follow the id arrays in CustomView.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t02.sc04;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener{
	public DisposableRelativeLayout msView;
	public ImageView[] image;
	public RelativeLayout[] relative;
	public Spinner[] spinner;
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * Stays true until the first sequence has run; addition, removal and change each set it false,
	 * and nothing here sets it back.
	 */
	public boolean firstClick = true;
	public TextView[] text;

	public ClickListener(DisposableRelativeLayout msView,TextView[] text,RelativeLayout[] relative,ImageView[] image) {
		this.msView = msView;
		this.image = image;
		this.relative = relative;
		this.text = text;
	}
	
	/**
	 * Shows relative[3], gives text[6] a solid background, then pops in image[1] to image[3] one
	 * after another. Each label in text[9] to text[11] fades in and rises 60dp, starting 300 ms
	 * after its picture. On the first click the pictures start at 1200, 1400 and 1600 ms, so the
	 * labels start at 1500, 1700 and 1900; later clicks use 400, 700 and 1000.
	 */
	private void addition() {
		relative[3].setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(text[6], ResourceUtil.createColorStateDrawable("#00affe", "#00affe", 0));
		int delay1;
		int delay2;
		int delay3;
		
		if(firstClick){
			delay1 = 1200;
			delay2 = 1400;
			delay3 = 1600;
			firstClick = false;
		}else{
			delay1 = 400;
			delay2=	700;
			delay3=	1000;
		}
		viewAnimation.scaleObject(image[1], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 500, delay1);
		viewAnimation.scaleObject(image[2], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 500, delay2);
		viewAnimation.scaleObject(image[3], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 500, delay3);
		viewAnimation.alphaTrans(text[9], 0.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(60), 0.0f, 400, delay1+300, 400, delay1+300);
		viewAnimation.alphaTrans(text[10], 0.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(60), 0.0f, 400, delay2+300, 400, delay2+300);
		viewAnimation.alphaTrans(text[11], 0.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(60), 0.0f, 400, delay3+300, 400, delay3+300);
	}

	/**
	 * Hides relative[3] and reveals only image[5] and its label text[13], using the same 1200 or
	 * 400 ms start and 300 ms label lag as addition.
	 */
	private void change() {
		int delay;
		relative[3].setVisibility(View.INVISIBLE);
		ResourceUtil.setBackgroundCompat(text[8], ResourceUtil.createColorStateDrawable("#00affe", "#00affe", 0));
		if(firstClick){
			delay = 1200;
			firstClick = false;
		}else{
			delay = 400;
		}
		viewAnimation.scaleObject(image[5], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 500, delay);
		viewAnimation.alphaTrans(text[13], 0.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(60), 0.0f, 400, delay+300, 400, delay+300);
	}
	
	/**
	 * Same shape as change, but works on text[7], image[4] and text[12].
	 */
	private void removal() {
		relative[3].setVisibility(View.INVISIBLE);
		ResourceUtil.setBackgroundCompat(text[7], ResourceUtil.createColorStateDrawable("#00affe", "#00affe", 0));
		int delay;
		if(firstClick){
			delay = 1200;
			firstClick = false;
		}else{
			delay = 400;
		}
		viewAnimation.scaleObject(image[4], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 500, delay);
		viewAnimation.alphaTrans(text[12], 0.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(60), 0.0f, 400, delay+300, 400, delay+300);
	}

	/**
	 * Returns the screen to a neutral state so that sequences never stack. The tap buttons text[6]
	 * to text[8] are re-enabled with their two-colour background, and text[0] to text[2] are
	 * disabled. Every picture and label that a sequence can show has its animation cleared before
	 * it is hidden, because an attached animation keeps an invisible view drawn.
	 */
	private void defaultVal() {
		text[0].setEnabled(false);
		text[1].setEnabled(false);
		text[2].setEnabled(false);
		text[6].setEnabled(true);
		text[7].setEnabled(true);
		text[8].setEnabled(true);
		ResourceUtil.setBackgroundCompat(text[6], ResourceUtil.createColorStateDrawable("#7eebff", "#e3e7e8", 0));
		ResourceUtil.setBackgroundCompat(text[7], ResourceUtil.createColorStateDrawable("#7eebff", "#e3e7e8", 0));
		ResourceUtil.setBackgroundCompat(text[8], ResourceUtil.createColorStateDrawable("#7eebff", "#e3e7e8", 0));
		text[9].clearAnimation();
		text[10].clearAnimation();
		text[11].clearAnimation();
		text[12].clearAnimation();
		text[13].clearAnimation();
		image[1].clearAnimation();
		image[2].clearAnimation();
		image[3].clearAnimation();
		image[4].clearAnimation();
		image[5].clearAnimation();
		text[9].setVisibility(View.INVISIBLE);
		text[10].setVisibility(View.INVISIBLE);
		text[11].setVisibility(View.INVISIBLE);
		text[12].setVisibility(View.INVISIBLE);
		text[13].setVisibility(View.INVISIBLE);
		image[4].setVisibility(View.INVISIBLE);
		image[5].setVisibility(View.INVISIBLE);
		image[1].setVisibility(View.INVISIBLE);
		image[2].setVisibility(View.INVISIBLE);
		image[3].setVisibility(View.INVISIBLE);
	// Runs only on the first handled click. relative[0] fades out and relative[1] fades in over
	// 200 ms from 100 ms, relative[2] slides down from 60dp above starting at 300 ms, and image[0]
	// fades in from 700 ms.
	if(firstClick){
		viewAnimation.alphaTrans(relative[0], 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 200, 100,200,100);
		viewAnimation.alphaTrans(relative[1], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 200, 100,200,100);
		relative[0].setVisibility(View.INVISIBLE);
		relative[1].setVisibility(View.VISIBLE);
		viewAnimation.alphaTrans(relative[2], 0.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(-60), 0.0f, 400, 300,400,300);
		viewAnimation.alphaTrans(image[0], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 200, 700,200,700);
	}
	
	}

	/**
	 * The circle and tap button for the same step run the same sequence. Ids that are not listed
	 * fall through to default and do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.additionCircle:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			defaultVal();
			addition();
			break;
			
		case R.id.removalCircle:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			defaultVal();
			removal();
			break;
			
		case R.id.changeCircle:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			defaultVal();
			change();
			break;
			
		case R.id.additionTap:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			defaultVal();
			addition();
			// Must come after defaultVal, which re-enables all three tap buttons, so the tapped
			// one stays disabled until the next click resets it.
			text[6].setEnabled(false);
			break;
			
		case R.id.removalTap:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			defaultVal();
			text[7].setEnabled(false);
			removal();
			break;
			
		case R.id.changeTap:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			defaultVal();
			text[8].setEnabled(false);
			change();
			break;
			

		default:
			break;
		}
		
		
	
		
	}

}
