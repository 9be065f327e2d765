/*
 * Builds one animated lesson screen: it inflates a layout, gives each image view a bitmap
 * background, and then reveals the views in a fixed order. Audio-completion and animation-end
 * callbacks drive that order. Each animation helper receives a step number, and its end listener
 * uses that number to choose the next call. The end of the first audio clip starts the main
 * fade-in chain, while the opening slide and the cross-line scale run alongside it. Cleanup runs
 * when ResourceUtil reports that the screen is destroyed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc02;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Keeps every image view in a field so the animation and audio callbacks, which run later, can
 * reach any view directly.
 */
public class CustomView extends DisposableRelativeLayout {
	
	public RelativeLayout totallayout;
	/**
	 * Filled once by loadContainer. The animation helpers dereference these without null checks,
	 * so each id must exist in the inflated layout.
	 */
	public ImageView backimgview, firesubimgview, crosslineimgview, cheimgview, combimgview, subbackimgview,
	subtxtimgview, plusimgview1, airbackimgview, airtxtimgview, downarrowimgview, newsubsimgview,
	plusimgview2, heatimgview, heattxtimgview, plusimgview3, lightimgview, lighttxtimgview, toparrowimgview,
	glowimgview, glowtxtimgview, botarrowimgview, flameimgview, flametxtimgview;

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;

	public CustomView(final Context context) {
		super(context);

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the layout's own root layout attributes are not applied, and addView
		// then gives the root default parameters.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l06_t01_sc02, null);
		// loadContainer finds views through this layout, so the inflated tree must be attached
		// first or findViewById would return null.
		addView(rootContainer);
		loadContainer();
		// Step 1 makes this clip's completion start the second clip and the main fade-in chain.
		playMyAudio(1, "cbse_g08_s02_l06_01_sc02_2a");
		// Runs alongside the audio: after a 1000 ms delay firesubimgview fades in while moving
		// vertically from getPixelsForDpX(-30) to 0, and step 101 then scales in the cross line.
		animSet(101, firesubimgview, 0, 1, 1000, 1000, 1, 1, ResourceUtil.getPixelsForDpX(-30), 0);

		ResourceUtil.forceGcAndNotify();
		// Adding listener to this screen
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				// do cleaning process here
				disposeAll();
				// do cleaning of Media element types here...
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	
	/**
	 * Fades a view from fa to ta while moving it from (frx, fry) to (trx, trY) in pixels, both
	 * over duration ms. The set comes from ViewHelper with startoffset, and step decides what
	 * follows.
	 */
	private void animSet(final int step, final View imgview, int fa, int ta, int duration, int startoffset, float frx, float trx, float fry, float trY) {
		// A view holds one animation at a time, so any earlier one is dropped before the new set
		// starts.
		imgview.clearAnimation();
		AlphaAnimation aa = new AlphaAnimation(fa, ta);
		aa.setDuration(duration);
		aa.setStartOffset(startoffset);
		// Fill-after keeps the final alpha, so a 0-to-1 fade leaves the view shown rather than
		// snapping back to hidden.
		aa.setFillAfter(true);
		
		TranslateAnimation ta1 = new TranslateAnimation(frx, trx, fry, trY);
		ta1.setDuration(duration);
		
		AnimationSet set = ViewHelper.alphaOffsetAnimationSet(ta1, startoffset, true, true);
		ViewHelper.fillAndAddTwo(set, true, aa, ta1);	
		imgview.startAnimation(set);
		set.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				// The opening slide ends by scaling crosslineimgview's width from 0 to full about
				// its top-left corner after 5500 ms, with height fixed at 1. Step 1001 has no
				// follow-up.
				if(step==101){
					zoomInOut(1001, crosslineimgview, 0, 1, 1, 1, 0, 0, 1000, 5500);
				}
				else if(step==102){
					// The flame caption's end grows the top arrow from zero in both axes, and step
					// 1003 continues. Step 103 (glow caption) has no branch, so the chain stops
					// there.
					zoomInOut(1003, toparrowimgview, 0, 1, 0, 1, 0, 0, 500, 100);
				}
			}
		});
	}
	
	
	/**
	 * fa and ta are ints, so each fade runs between whole alpha values such as 0 and 1, and
	 * fill-after keeps the end value.
	 */
	private void fadeInAnim(final int step, final View imgview, int fa, int ta, int duration, int startoffset) {
		imgview.clearAnimation();
		AlphaAnimation aa = new AlphaAnimation(fa, ta);
		aa.setDuration(duration);
		aa.setStartOffset(startoffset);
		aa.setFillAfter(true);
		imgview.startAnimation(aa);
		aa.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				// Negative steps match no branch, so such a view fades in beside its positive
				// partner, which alone carries the chain. For example, step 1 fades in
				// subbackimgview (-2) and subtxtimgview (2) together, and only the end of step 2
				// starts plusimgview1.
				if(step==1){
					fadeInAnim(-2, subbackimgview, 0, 1, 1000, 1000);
					fadeInAnim(2, subtxtimgview, 0, 1, 1000, 1000);
				}
				else if(step == 2){
					fadeInAnim(3, plusimgview1, 0, 1, 500, 100);
				}
				else if(step == 3){
					fadeInAnim(-4, airbackimgview, 0, 1, 1000, 100);
					fadeInAnim(4, airtxtimgview, 0, 1, 1000, 100);
				}
				else if(step == 4){
					fadeInAnim(5, downarrowimgview, 0, 1, 500, 100);
				}
				else if(step == 5){
					fadeInAnim(6, newsubsimgview, 0, 1, 500, 100);
				}
				else if(step == 6){
					fadeInAnim(7, plusimgview2, 0, 1, 500, 10);
				}
				else if(step == 7){
					fadeInAnim(-8, heatimgview, 0, 1, 500, 10);
					fadeInAnim(8, heattxtimgview, 0, 1, 500, 10);
				}
				else if(step == 8){
					fadeInAnim(9, plusimgview3, 0, 1, 500, 10);
				}
				else if(step == 9){
					fadeInAnim(-10, lightimgview, 0, 1, 500, 10);
					fadeInAnim(10, lighttxtimgview, 0, 1, 500, 10);
				}
				else if(step == 10){
					// After the light pair, the bottom arrow's height grows from 0 about a point
					// getPixelsForDpX(26) down its left edge, while its width also grows from 0.
					// Step 1002 then fades in the flame.
					zoomInOut(1002, botarrowimgview, 0, 1, 0, 1, 0, ResourceUtil.getPixelsForDpX(26), 500, 10);
				}
				else if(step == 11){
					// The flame caption fades in while moving from getPixelsForDpX(30) on y back
					// to 0, with no delay.
					animSet(102, flametxtimgview, 0, 1, 500, 0, 1, 1, ResourceUtil.getPixelsForDpX(30), 0);
				}
				else if(step == 12){
					// Final link: the glow caption's step 103 starts nothing further.
					animSet(103, glowtxtimgview, 0, 1, 500, 0, 1, 1, ResourceUtil.getPixelsForDpX(30), 0);
				}
			}
		});
	}
	
	/**
	 * Binds each view field and sets as its background a new BitmapDrawable around a bitmap from
	 * ResourceUtil.getPngBitmap. It must run before any animation helper, since they use these
	 * fields.
	 */
	private void loadContainer() {
		totallayout = (RelativeLayout)findViewById(R.id.totallayout);
		ResourceUtil.setBackgroundCompat(
				totallayout,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_02_1")));

		backimgview = (ImageView) findViewById(R.id.backimgview);
		ResourceUtil.setBackgroundCompat(backimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_02")));
		
		firesubimgview = (ImageView) findViewById(R.id.firesubimgview);
		ResourceUtil.setBackgroundCompat(firesubimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_14")));
		
		// Bound but given no bitmap here; only its scale is animated later.
		crosslineimgview = (ImageView) findViewById(R.id.crosslineimgview);
		
		cheimgview = (ImageView) findViewById(R.id.cheimgview);
		ResourceUtil.setBackgroundCompat(cheimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_13")));
		
		combimgview = (ImageView) findViewById(R.id.combimgview);
		ResourceUtil.setBackgroundCompat(combimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_12")));
		
		subbackimgview = (ImageView) findViewById(R.id.subbackimgview);
		ResourceUtil.setBackgroundCompat(subbackimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_03")));
		
		subtxtimgview = (ImageView) findViewById(R.id.subtxtimgview);
		ResourceUtil.setBackgroundCompat(subtxtimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_21")));
		
		// One bitmap is loaded once and shared by all three plus views, each through its own
		// BitmapDrawable.
		Bitmap pluspath = ResourceUtil.getPngBitmap("t1_02_22");
		plusimgview1 = (ImageView) findViewById(R.id.plusimgview1);
		ResourceUtil.setBackgroundCompat(plusimgview1, new BitmapDrawable(
				getResources(), pluspath));
		
		airbackimgview = (ImageView) findViewById(R.id.airbackimgview);
		ResourceUtil.setBackgroundCompat(airbackimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_04")));
		
		airtxtimgview = (ImageView) findViewById(R.id.airtxtimgview);
		ResourceUtil.setBackgroundCompat(airtxtimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_15")));
		
		downarrowimgview = (ImageView) findViewById(R.id.downarrowimgview);
		ResourceUtil.setBackgroundCompat(downarrowimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_05")));
		
		newsubsimgview = (ImageView) findViewById(R.id.newsubsimgview);
		ResourceUtil.setBackgroundCompat(newsubsimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_20")));
		
		plusimgview2 = (ImageView) findViewById(R.id.plusimgview2);
		ResourceUtil.setBackgroundCompat(plusimgview2, new BitmapDrawable(
				getResources(), pluspath));
		
		heatimgview = (ImageView) findViewById(R.id.heatimgview);
		ResourceUtil.setBackgroundCompat(heatimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_06")));
		
		heattxtimgview = (ImageView) findViewById(R.id.heattxtimgview);
		ResourceUtil.setBackgroundCompat(heattxtimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
		
		plusimgview3 = (ImageView) findViewById(R.id.plusimgview3);
		ResourceUtil.setBackgroundCompat(plusimgview3, new BitmapDrawable(
				getResources(), pluspath));
		
		lightimgview = (ImageView) findViewById(R.id.lightimgview);
		ResourceUtil.setBackgroundCompat(lightimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_07")));
		
		lighttxtimgview = (ImageView) findViewById(R.id.lighttxtimgview);
		ResourceUtil.setBackgroundCompat(lighttxtimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_19")));
		
		toparrowimgview = (ImageView) findViewById(R.id.toparrowimgview);
		ResourceUtil.setBackgroundCompat(toparrowimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_10")));
		
		glowimgview = (ImageView) findViewById(R.id.glowimgview);
		ResourceUtil.setBackgroundCompat(glowimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_08")));
		
		glowtxtimgview = (ImageView) findViewById(R.id.glowtxtimgview);
		ResourceUtil.setBackgroundCompat(glowtxtimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_17")));
		
		botarrowimgview = (ImageView) findViewById(R.id.botarrowimgview);
		ResourceUtil.setBackgroundCompat(botarrowimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_11")));
		
		flameimgview = (ImageView) findViewById(R.id.flameimgview);
		ResourceUtil.setBackgroundCompat(flameimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_09")));
		
		flametxtimgview = (ImageView) findViewById(R.id.flametxtimgview);
		ResourceUtil.setBackgroundCompat(flametxtimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_16")));

	}

	/**
	 * Releases the current player through ResourceUtil before starting the named clip. The
	 * completion listener releases the finished player and, only for step 1, moves on to step 2,
	 * whose completion does nothing more.
	 */
	private void playMyAudio(final int step, String soundFileName) {
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio(soundFileName,
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer arg0) {
						arg0.release();
						// When part 1 ends, part 2 starts. cheimgview (step -1, no follow-up)
						// fades in after 1000 ms and combimgview (step 1) after 1900 ms. The end
						// of combimgview's fade begins the fade-in chain.
						if (step == 1) {
							playMyAudio(2, "cbse_g08_s02_l06_01_sc02_2b");
							fadeInAnim(-1, cheimgview, 0, 1, 1000, 1000);
							fadeInAnim(1, combimgview, 0, 1, 1000, 1900);
							
						} 
					}
				});
	}

	/**
	 * Scales a view from (fsx, fsy) to (tsx, tsy) about the pixel pivot (px, py), measured from
	 * its top-left corner, and keeps the final scale.
	 */
	private void zoomInOut(final int step, View imgview, float fsx, float tsx,
			float fsy, float tsy, float px, float py, long duration,
			long startOffset) {
		imgview.clearAnimation();
		ScaleAnimation sa = new ScaleAnimation(fsx, tsx, fsy, tsy, px, py);
		sa.setDuration(duration);
		sa.setStartOffset(startOffset);
		sa.setFillAfter(true);
		imgview.startAnimation(sa);
		sa.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				// Only steps 1002 and 1003 lead onward, to the flame and glow fades. The steps are
				// distinct, so at most one branch runs.
				if(step==1002){
					fadeInAnim(11, flameimgview, 0, 1, 500, 10);
				}
				if(step==1003){
					fadeInAnim(12, glowimgview, 0, 1, 500, 10);
				}
			}
		});

	}

	// ************** BITMAP ROTATION
	// **********************************************

	public Bitmap rotateImage(Bitmap src, float degree) {

		// create new matrix object
		Matrix matrix = new Matrix();

		// setup rotation degree
		matrix.postRotate(degree);

		// return new bitmap rotated using matrix
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true);
	}
}
