/*
 * Builds a screen that plays a narration clip and reveals, in a timed chain, the formula C5H12,
 * four layouts and an explanation of isomers. The constructor inflates the layout, starts the
 * audio and hides the views in loadContainer. It then registers a destroy callback that frees the
 * views and the media player. animSet fades, slides and scales one view, and when its X move ends,
 * its step number picks the next views.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc06;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout relPentaneIm, relPentaneHeader, relIsoPentaneIm, relIsoPentaneHeader, rootContainer;
	public String txtc5, txtexp;
	public ImageView imgViewArrow;
	public TextView textViewArrow, txtExplanation;

	public CustomView(final Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g10_s02_l04_t3_02_01, null);
		this.addView(rootContainer);
		ResourceUtil.playAudio("cbse_g10_s02_l04_t3_02_01");
		
		loadContainer();
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	private void loadContainer() {
		 imgViewArrow = (ImageView) findViewById(R.id.imgViewArrow);
		 
		 relPentaneIm = (RelativeLayout) findViewById(R.id.relPentaneIm);
		 relPentaneHeader = (RelativeLayout) findViewById(R.id.relPentaneHeader);
		 relIsoPentaneIm = (RelativeLayout) findViewById(R.id.relIsoPentaneIm);
		 relIsoPentaneHeader = (RelativeLayout) findViewById(R.id.relIsoPentaneHeader);
		 
		 // HTML for C5H12 with the digits as double-shrunk subscripts, rendered by Html.fromHtml.
		 txtc5 = "C<sub><small><small>" + "5" + "</small></small></sub>H<sub><small><small>" + "12" + "</small></small></sub>";
		 
		 txtexp = "When two or more compounds have the same molecular formula but<br />different structural formula, they are called isomers.";
	     
		 txtExplanation = (TextView) findViewById(R.id.txtExplanation);
		 textViewArrow = (TextView) findViewById(R.id.textViewArrow);
			
			textViewArrow.setText(Html.fromHtml(txtc5));
			txtExplanation.setText(Html.fromHtml(txtexp));
			
			// Every view starts invisible so it stays hidden through its start delay, because an
			// ObjectAnimator applies its first value only once it starts.
			txtExplanation.setAlpha(0);
			textViewArrow.setAlpha(0);;
			imgViewArrow.setAlpha(0);;
			relPentaneIm.setAlpha(0);;
			relPentaneHeader.setAlpha(0);;
			relIsoPentaneIm.setAlpha(0);;
			relIsoPentaneHeader.setAlpha(0);;
			
		
		// Only these two start here: each fades in over 500 ms after a 1000 ms delay, with no
		// movement or scaling. Step 1 has no follow-up.
		animSet(imgViewArrow, 1, 0, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 500, 1000);
		animSet(textViewArrow, 11, 0, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 500, 1000);
		
		
	}
	
	/**
	 * Step must be final because the end listener reads it. Only 11 and 31 trigger more views;
	 * other steps end their branch.
	 */
	public void animSet(View view, final int step, int xStartFrom, int xMoveTo, int yStartFrom, int yMoveTo,
			float startAlpha, float endAlpha, float startScaleX, float endScaleX, float startScaleY, float endScaleY, final int dur, int delay) {

		ObjectAnimator alp = ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha);
		alp.setDuration(dur);
		alp.setStartDelay(delay);
		alp.start();

		ObjectAnimator moveY = ViewHelper.playFloatReturn(view, "translationY", new float[] { yStartFrom, yMoveTo }, dur, delay);
		ObjectAnimator moveX = ViewHelper.playFloatReturn(view, "translationX", new float[] { xStartFrom, xMoveTo }, dur, delay);

		moveX.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				// each step's end starts the next group of views
				if (step == 11) {
					// The Pentane layouts slide in from 300 dp left and the IsoPentane ones from
					// 300 dp right. If each animator keeps its delay and duration, these run about
					// 2000 to 2500 ms and the explanation about 3000 to 3500 ms.
					animSet(relPentaneIm, 13, ResourceUtil.getDpAsPixelX(-300), 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 500, 500);
					animSet(relPentaneHeader, 21, ResourceUtil.getDpAsPixelX(-300), 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 500, 500);
					animSet(relIsoPentaneHeader, 10, ResourceUtil.getDpAsPixelX(300), 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 500, 500);
					animSet(relIsoPentaneIm, 31, ResourceUtil.getDpAsPixelX(300), 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 500, 500);
				}
				if (step == 31) {
					// The explanation rises from getDpAsPixelX(200) pixels below. Step 41 has no
					// follow-up, so the chain stops here.
					animSet(txtExplanation, 41, 0, 0, ResourceUtil.getDpAsPixelX(200), 0, 0, 1f, 1f, 1f, 1f, 1f, 500, 500);
				}
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		});
		ObjectAnimator scaleX = ViewHelper.playFloatReturn(view, "scaleX", new float[] { startScaleX, endScaleX }, dur, delay);
		ObjectAnimator scaleY = ViewHelper.playFloatReturn(view, "scaleY", new float[] { startScaleY, endScaleY }, dur, delay);

		ViewHelper.playTogetherAndShow(new AnimatorSet(), new Animator[] { alp, moveY, moveX, scaleX, scaleY }, view, View.VISIBLE);
	}
}
