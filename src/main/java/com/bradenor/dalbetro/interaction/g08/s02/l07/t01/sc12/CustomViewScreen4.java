/*
 * Builds a timed, narrated screen. It inflates a layout, looks up a globe, a hand, a caption image
 * and four circle panels, and fills seven image views from named assets. It queues every animation
 * in the constructor with start offsets, so together they play as one timeline from 300 ms to 16
 * s. The order of steps matters: the views must be looked up before any animation touches them,
 * and the voice-over starts after the animations are queued.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc12;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen4 extends DisposableRelativeLayout {
	public ImageView globe, hand, imgTxt;
	public RelativeLayout rootContainer, leftCircle1Lay, leftCircle2Lay,
			rightCircle1Lay, rightCircle2Lay;
	public Context context;
	/**
	 * Paired by index with setAssetName, so the view with id setAssetId[i] gets the asset named
	 * setAssetName[i]. Both arrays must keep the same order and the same length of seven.
	 */
	public int setAssetId[] = { R.id.LeftCircle1, R.id.LeftCircle2,
			R.id.RightCircle1, R.id.RightCircle2, R.id.imgGlobe, R.id.imgHand,
			R.id.imgTxt };
	public String setAssetName[] = { "t1_04_04", "t1_04_02", "t1_04_03",
			"t1_04_05", "t1_04_07", "t1_04_01", "t1_04_06" };
	public LayoutInflater mInflater;

	/**
	 * context must be a ScreenBrowseActivity, because the constructor's last step casts it to one.
	 */
	public CustomViewScreen4(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l07_t01_sc04, null, false);
		this.addView(rootContainer);
		ResourceUtil.setScreenMode(9);
		// Must run before the fade, trans and scaletransFade calls below, which would otherwise
		// get null views.
		getComponentIds();
		fade(globe, 0, 1, 700, 300);
		// The hand starts 324 dp below its resting place and slides up between 3000 ms and 3700
		// ms. The caption then fades in at 3700 ms, just as the hand stops.
		trans(hand, 0, 0, ResourceUtil.getPixelsForDpX(324), 0, 700, 3000);
		fade(imgTxt, 0, 1, 500, 3700);
		// Each circle panel grows from zero size while fading in and sliding to its laid-out
		// place, taking one second, at 11, 12, 14 and 15 s. The left pair start 385 to the right
		// and the right pair 235 to the left; the first of each pair starts 250 below and the
		// second 35 above.
		scaletransFade(leftCircle1Lay, 0, 1, 0, 1, 0, 1, 385, 0, 250, 0, 1000,
				11000);
		scaletransFade(leftCircle2Lay, 0, 1, 0, 1, 0, 1, 385, 0, -35, 0, 1000,
				12000);
		scaletransFade(rightCircle1Lay, 0, 1, 0, 1, 0, 1, -235, 0, 250, 0,
				1000, 14000);
		scaletransFade(rightCircle2Lay, 0, 1, 0, 1, 0, 1, -235, 0, -35, 0,
				1000, 15000);
		setAsset();
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio("cbse_g08_s02_l07_t01_sc04_vo");
		((ScreenBrowseActivity) context).appPrefs.setMySwar(true);
	}

	/**
	 * fillAfter keeps the final alpha once the animation ends, so a fade-in stays visible instead
	 * of snapping back.
	 */
	private void fade(View layout, int from, int to, int duration, int delay) {
		AlphaAnimation animation = new AlphaAnimation(from, to);
		animation.setStartOffset(delay);
		animation.setDuration(duration);
		animation.setFillAfter(true);
		layout.startAnimation(animation);
	}

	private void getComponentIds() {
		globe = (ImageView) rootContainer.findViewById(R.id.imgGlobe);
		hand = (ImageView) rootContainer.findViewById(R.id.imgHand);
		imgTxt = (ImageView) rootContainer.findViewById(R.id.imgTxt);
		leftCircle1Lay = (RelativeLayout) rootContainer
				.findViewById(R.id.LeftCircle1Lay);
		leftCircle2Lay = (RelativeLayout) rootContainer
				.findViewById(R.id.LeftCircle2Lay);
		rightCircle1Lay = (RelativeLayout) rootContainer
				.findViewById(R.id.RightCircle1Lay);
		rightCircle2Lay = (RelativeLayout) rootContainer
				.findViewById(R.id.RightCircle2Lay);
	}

	private void scaletransFade(View layout, int fromXScale, int toXScale,
			int fromYScale, int toYScale, int fromAlpha, int toAlpha,
			int parameter1, int parameter2, int parameter3, int parameter4,
			int duration, int delay) {
		// With no pivot arguments, ScaleAnimation scales about the view's top-left corner.
		ScaleAnimation scaleAnim = new ScaleAnimation(fromXScale, toXScale,
				fromYScale, toYScale);
		TranslateAnimation transAnim = new TranslateAnimation(
				ResourceUtil.getDpAsPixelX(parameter1), ResourceUtil.getDpAsPixelX(parameter2),
				ResourceUtil.getPixelsForDpX(parameter3), ResourceUtil.getPixelsForDpX(parameter4));
		AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
		// true makes the three children share the set's interpolator, and the set's duration is
		// applied to all of them.
		final AnimationSet set = new AnimationSet(true);
		set.setDuration(duration);
		ViewHelper.addAnimationWithOffset(set, delay, true, alphaAnim);
		ViewHelper.addTwoAndStart(set, scaleAnim, transAnim,
				layout, set);
	}

	private void setAsset() {
		ImageView img[] = new ImageView[setAssetName.length];
		// The loop's increment is the value that ViewHelper.setImageFromAssetSum returns, so the
		// loop moves forward only through that return value. The bound of 7 matches the length of
		// both arrays.
		for (int i = 0; i < 7; i = ViewHelper.setImageFromAssetSum(
				setAssetName[i], img[i], i, 1)) {
			img[i] = (ImageView) rootContainer.findViewById(setAssetId[i]);
		}
	}

	private void trans(View layout, int fromX, int toX, int fromY, int toY,
			int duration, int delay) {
		// These coordinates are raw pixels, so callers convert dp first, as the hand call does.
		TranslateAnimation transAnim = new TranslateAnimation(fromX, toX,
				fromY, toY);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(delay);
		transAnim.setFillAfter(true);
		layout.startAnimation(transAnim);
	}
}
