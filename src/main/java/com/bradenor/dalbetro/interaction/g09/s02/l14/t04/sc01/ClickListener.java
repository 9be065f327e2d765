/*
 * Drives a diagram of nine tappable labels whose views arrive as one array grouped by index: 0–8
 * are buttons, 9–15 arrows, 16–24 captions, 25–33 caption shadows, and 34 one more view. Tapping a
 * button clears the layout's content through disposeAll, plays a sound, resets every group with
 * defaultVal, and then reveals that button's arrow, caption and shadow through showText.
 * defaultVal leaves the buttons disabled, so after each reveal only the background responds.
 * Tapping the background resets the display again, disables itself and re-enables the nine
 * buttons.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t04.sc01;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {

	public TextView[] text;
	public ImageView background;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public boolean firstClick = true;
	public RelativeLayout[] relative;
	public DisposableRelativeLayout msView;

	public ClickListener(DisposableRelativeLayout msView, TextView[] text,  ImageView background) {
		this.msView = msView;
		this.background = background;
		this.text = text;

	}

	/**
	 * Resets the display. Buttons get their normal background and are disabled, and arrows get
	 * their normal background. Captions and shadows lose any running or filled animation and are
	 * hidden, so the next reveal starts from nothing.
	 */
	private void defaultVal() {

		for (int i = 0; i < 9; i++) {
			ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#a689f7","#7c4dff", 4));
			text[i].setEnabled(false);
		}
		// The helper's return value advances a, so this loop ends only once that value reaches 16.
		for (int a = 9; a < 16; ) {
			
			a = ViewHelper.setBackgroundStateSum("#a689f7", "#7c4dff", 0, text[a], a, 1);

		}
		for (int a = 16; a < 25; a++) {
			ResourceUtil.setBackgroundCompat(text[a], ResourceUtil.createColorStateDrawable("#880e4f","#880e4f", 6));
			text[a].clearAnimation();
			text[a].setVisibility(View.INVISIBLE);
		}
		for (int a = 25; a < 34; a++) {
			text[a].clearAnimation();
			text[a].setVisibility(View.INVISIBLE);
		}
	}

	public void alpha(View view, float alphaFrom, float alphaTo, int duration,
			int deray) {
		AlphaAnimation aa = ViewHelper.createViewAlphaAnimation(view, 1f,alphaFrom, alphaTo);
		aa.setDuration(duration);
		aa.setStartOffset(deray);
		ViewHelper.setAnimationFillAndStart(aa, true, view, 0,aa);
	}
	
	/**
	 * index1 and index2 both get the darker colour. The caption then scales up from nothing about
	 * its centre over 500 ms after a 300 ms wait. The shadow fades in over 500 ms after a 500 ms
	 * wait, so the two finish at 800 ms and 1000 ms.
	 */
	public void showText(int index1,int index2,int index3,int index4)
	{
		ResourceUtil.setBackgroundCompat(text[index1], ResourceUtil.createColorStateDrawable(
				"#8b0e50", "#8b0e50", 4));
		ResourceUtil.setBackgroundCompat(text[index2], ResourceUtil.createColorStateDrawable(
				"#8b0e50", "#8b0e50", 0));
		scaleObject(text[index3], 0f, 1f, 0f,
				1f, 0.5f, 0.5f, 500, 300);
		alpha(text[index4], 0f, 1f, 500, 500);
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.background:
			defaultVal();
			background.setEnabled(false);
			for (int i = 0; i < 9; i++)
				text[i].setEnabled(true);
			break;

		case R.id.snowFall:

			background.setEnabled(true);
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			defaultVal();
			showText(0, 9, 16, 25);
	break;

		case R.id.snowMelt:
			msView.disposeAll();
			background.setEnabled(true);
			ResourceUtil.playSfxSound();
			defaultVal();
			showText(1, 10, 17, 26);
			break;

		case R.id.infiltration:
			msView.disposeAll();
			background.setEnabled(true);
			ResourceUtil.playSfxSound();
			defaultVal();
			// Infiltration has no arrow entry in the 9–15 range, so index 34 takes the highlight
			// instead; plant uptake does the same.
			showText(2, 34, 18, 27);
			
			break;

		case R.id.precipitation:
			msView.disposeAll();
			background.setEnabled(true);
			ResourceUtil.playSfxSound();
			defaultVal();
			showText(3, 11, 19, 28);
			
			break;

		case R.id.transpiration:
			msView.disposeAll();
			background.setEnabled(true);
			ResourceUtil.playSfxSound();
			defaultVal();
			
			showText(4, 12, 20, 29);
			break;

		case R.id.plantuptake:
			msView.disposeAll();
			background.setEnabled(true);
			ResourceUtil.playSfxSound();
			defaultVal();
			showText(5, 34, 21, 30);
			
			break;

		case R.id.respiration:
			msView.disposeAll();
			background.setEnabled(true);
			ResourceUtil.playSfxSound();
			defaultVal();
			showText(6, 13, 22, 31);
			
			break;

		case R.id.evaporation:
			msView.disposeAll();
			background.setEnabled(true);
			ResourceUtil.playSfxSound();
			defaultVal();
			showText(7, 14, 23, 32);
			
			break;

		case R.id.condensation:
			msView.disposeAll();
			background.setEnabled(true);
			ResourceUtil.playSfxSound();
			defaultVal();
			showText(8, 15, 24, 33);
			
			
			break;

		}

	}

	public void scaleObject(View view, float scaleXfrom, float scaleXTo,
			float scaleYfrom, float scaleYTo, float pivotX, float pivotY,
			int duration, int startOffset) {
		ScaleAnimation scale1 = new ScaleAnimation(scaleXfrom, scaleXTo,
				scaleYfrom, scaleYTo, Animation.RELATIVE_TO_SELF, pivotX,
				Animation.RELATIVE_TO_SELF, pivotY);

		scale1.setDuration(duration);
		scale1.setStartOffset(startOffset);
		scale1.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(scale1);

	}
}
