/*
 * Builds a timed animation screen: it inflates a layout, gives six panels the same PNG background,
 * and moves them and fades in a caption, driven by a delayed task and by audio completion. The
 * constructor first pushes three panels off to the right. A task posted with 4500 slides them back
 * and fades in the other three one after another. A first audio clip plays at once; when it ends,
 * the text fades in and a second clip starts. A destroy listener releases the media player and
 * disposes the view's resources when the screen goes.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc19;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView16 extends DisposableRelativeLayout{
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public RelativeLayout waterFiredistinguish;
	public RelativeLayout foamFiredistinguish;
	public RelativeLayout co2Firedistinguish;
	public RelativeLayout dryChemFiredistinguish;
	public RelativeLayout wetChemFiredistinguish;
	public RelativeLayout dryPowFiredistinguish;
	public TextView textView;
	
	
	public CustomView16(Context context) {
		super(context);
		((ScreenBrowseActivity) context).appPrefs.setMySwar(true);
		ResourceUtil.setPendingStateX(4);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l06_t02_sc16, null);
		this.addView(rootcontainer);
		
		waterFiredistinguish = (RelativeLayout) rootcontainer.findViewById(R.id.waterFiredistinguish);
		waterFiredistinguish.setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_16_01")));
		
		foamFiredistinguish = (RelativeLayout) rootcontainer.findViewById(R.id.foamFiredistinguish);
		foamFiredistinguish.setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_16_01")));
		
		co2Firedistinguish = (RelativeLayout) rootcontainer.findViewById(R.id.co2Firedistinguish);
		co2Firedistinguish.setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_16_01")));
		
		dryChemFiredistinguish = (RelativeLayout) rootcontainer.findViewById(R.id.dryChemFiredistinguish);
		dryChemFiredistinguish.setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_16_01")));
		
		wetChemFiredistinguish = (RelativeLayout) rootcontainer.findViewById(R.id.wetChemFiredistinguish);
		wetChemFiredistinguish.setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_16_01")));
		
		dryPowFiredistinguish = (RelativeLayout) rootcontainer.findViewById(R.id.dryPowFiredistinguish);
		dryPowFiredistinguish.setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_16_01")));
		
		textView = (TextView) rootcontainer.findViewById(R.id.textView);
		
		// Zero duration with fill-after moves each panel at once to its offset, 80, 216 and 370 dp
		// to the right, where it waits until the delayed task slides it back.
		translate(waterFiredistinguish, 0, 80, 0, 0, 0, 0);
		translate(foamFiredistinguish, 0, 216, 0, 0, 0, 0);
		translate(co2Firedistinguish, 0, 370, 0, 0, 0, 0);
		
		
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				translate(waterFiredistinguish, 80, 0, 0, 0, 0, 300);
				translate(foamFiredistinguish, 216, 0, 0, 0, 0, 300);
				translate(co2Firedistinguish, 370, 0, 0, 0, 0, 300);
				// Each fade lasts 300 and starts 400, 1700 and 3000 after the task runs, so these
				// three panels appear one at a time.
				fadeIn(dryChemFiredistinguish, 0, 1, 300, 400);
				fadeIn(wetChemFiredistinguish, 0, 1, 300, 1700);
				fadeIn(dryPowFiredistinguish, 0, 1, 300, 3000);
			}
		}, 4500);
		
		ResourceUtil.playAudio("cbse_g08_s02_l06_t02_sc19_a", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				// The text fades over 500 after a 2500 offset counted from the first clip's end,
				// while the second clip starts right away.
				fadeIn(textView, 0, 1, 500, 2500);
				ResourceUtil.playAudio("cbse_g08_s02_l06_t02_sc19_b");
			}
		});
		

		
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
	 * Makes the view visible before animating. During the start offset the animation's first frame
	 * applies, so with fromAlpha 0 the view stays transparent until the fade begins, and
	 * fill-after holds the end alpha.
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
	 * Takes x and y in dp and converts each through getDpAsPixelX. startOffset comes before
	 * duration, so translate(v, 80, 0, 0, 0, 0, 300) slides from 80 dp back to 0 over 300 with no
	 * delay.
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
