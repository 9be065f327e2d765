/*
 * Plays one narration clip and runs a fixed animation timeline on two images and two overlays.
 * After 3000 the part image pops out from its centre. At 3100 the main image slides 400 dp right
 * and 60 dp down over 500. At 3300 the arrow and caution text fade in. All offsets count from
 * construction, fill-after keeps each view at its end state, and a destroy listener releases audio
 * and disposes the view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc20;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView17 extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public ImageView firedistinguishIV;
	public ImageView firedistinguish_partIV;
	public RelativeLayout arrowRL;
	public TextView caution_signTV;


	public CustomView17(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l06_t02_sc17, null);
		this.addView(rootcontainer);

		firedistinguishIV = (ImageView) rootcontainer.findViewById(R.id.firedistinguishIV);
		firedistinguishIV.setImageBitmap(ResourceUtil.getPngBitmap("t2_17_01"));

		firedistinguish_partIV = (ImageView) rootcontainer.findViewById(R.id.firedistinguish_partIV);
		firedistinguish_partIV.setImageBitmap(ResourceUtil.getPngBitmap("t2_17_02"));

		arrowRL = (RelativeLayout) rootcontainer.findViewById(R.id.arrowRL);
		
		caution_signTV = (TextView) rootcontainer.findViewById(R.id.caution_signTV);

		animatePopOutEffect(firedistinguish_partIV,3000);
		
		translate(firedistinguishIV, 0, 400, 0, 60, 3100, 500);
		
		fadeIn(arrowRL, 0, 1, 300, 3300);
		
		fadeIn(caution_signTV, 0, 1, 300, 3300);
		
		ResourceUtil.playAudio("cbse_g08_s02_l06_t02_sc20");
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Scales the view from nothing to full size around its own centre, since both pivots are 0.5
	 * relative to itself, over a fixed 500 after the given offset.
	 */
	private void animatePopOutEffect(View view, int startOffset){
		view.setVisibility(View.VISIBLE);
		ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 
				.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(500);
		anim.setStartOffset(startOffset);
		anim.setFillAfter(true);
		view.startAnimation(anim);
	}
	/**
	 * Sets the view visible first so the fade can show. With a start alpha of 0 the view stays
	 * transparent until the offset passes, and fill-after keeps it opaque.
	 */
	private void fadeIn(View view, float fromAlpha, float toAlpha, int duration, int startOffsett) {
		view.setVisibility(View.VISIBLE);
		AlphaAnimation anim = new AlphaAnimation(fromAlpha, toAlpha);
		anim.setDuration(duration);
		anim.setStartOffset(startOffsett);
		anim.setFillAfter(true);
		view.startAnimation(anim);
	}
	/**
	 * Converts both axes with getDpAsPixelX and takes startOffset before duration, so the call in
	 * the constructor starts at 3100 and runs for 500.
	 */
	private void translate(View view, int _x, int x_, int _y, int y_, int startOffset, int duration) {
		TranslateAnimation anim = null;
		anim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(_x),ResourceUtil.getDpAsPixelX(x_),
				ResourceUtil.getDpAsPixelX(_y),ResourceUtil.getDpAsPixelX(y_));
		view.setVisibility(View.VISIBLE);
		anim.setDuration(duration);
		anim.setFillAfter(true);
		anim.setStartOffset(startOffset);
		view.startAnimation(anim);
	}

}
