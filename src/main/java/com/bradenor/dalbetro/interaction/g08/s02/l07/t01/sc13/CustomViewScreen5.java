/*
 * Builds a narrated screen with two panels. After two headers appear, the reforestation panel
 * shows its images and captions from 6 to 22 s. At 24.5 s it slides left while the afforestation
 * panel, resized and pinned to the right, fades in and plays its own sequence until 34.5 s. Every
 * animation is queued in the constructor with a start offset, so the delays spread across the
 * methods form one timeline, and changing one delay can make items overlap. Both panels use the
 * same child ids, so each lookup is scoped to its own panel.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc13;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen5 extends DisposableRelativeLayout {
	public RelativeLayout rootContainer, reforestationLay, afforestationLay,
			reforestationHeaderLay, afforestationHeaderLay;
	public Context context;
	public TextView screen5Header1Txt, subHeading, leftTxt, rightTxt,
			screen5Header2Txt;
	public ImageView leftImg, rightImg;
	/**
	 * Paired by index with setAssetName. Both arrays hold three entries, which is the bound that
	 * setAsset's loop uses.
	 */
	public int setAssetId[] = { R.id.bottomImg1, R.id.bottomImg2,
			R.id.bottomImg3 };
	public String setAssetName[] = { "t1_05_04", "t1_05_05", "t1_05_06" };
	public LayoutInflater mInflater;

	public CustomViewScreen5(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l07_t01_sc05, null, false);
		this.addView(rootContainer);
		getComponentsIds();
		// Both states get the same colour, so the header looks the same whether pressed or not.
		reforestationHeaderLay.setBackground(convertColorIntoBitmap("#4c6600",
				"#4c6600"));
		afforestationHeaderLay.setBackground(convertColorIntoBitmap("#b25900",
				"#b25900"));
		// At 24.5 s the reforestation panel slides 240 dp left, and fillAfter keeps it there. A
		// view animation moves only the drawing, not the view's layout bounds.
		trans(reforestationLay, 0, ResourceUtil.getDpAsPixelX(-240), 0, 0, 600, 24500);
		// Passing afforestationLay makes fade first give it a 480 by 540 size pinned to the
		// parent's right edge, then fade it in over 600 ms.
		fade(afforestationLay, 0, 1, 600, 24500);
		setAsset();
		declareOtherAnimations();
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio("cbse_g08_s02_l07_t01_sc05_vo");
	}

	private void declareOtherAnimations() {
		fade(screen5Header1Txt, 0, 1, 500, 500);
		transFade(screen5Header2Txt, 0, 0, -20, 0, 0, 1, 500, 1000);
		// Order matters here: the afforestation call runs last, so subHeading, leftImg, leftTxt,
		// rightImg and rightTxt end up holding that panel's views.
		forReforestationLay(reforestationLay);
		forAfforestationLay(afforestationLay);
	}

	private void fade(View layout, int from, float f, int duration, int delay) {
		// The check is on identity: only afforestationLay is resized and re-anchored, and every
		// other view just fades.
		if (layout == afforestationLay) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(480), ResourceUtil.getPixelsForDpX(540));
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layout.setLayoutParams(params);
		}
		AlphaAnimation alpha = new AlphaAnimation(from, f);
		alpha.setStartOffset(delay);
		alpha.setDuration(duration);
		alpha.setFillAfter(true);
		layout.startAnimation(alpha);
	}

	/**
	 * Looks views up inside the given panel only, because both panels reuse the same ids. It
	 * schedules the header at 24.5 s, the subheading at 26.7 s, the left image at 30 s and its
	 * text at 32 s, then the right image at 34 s and its text at 34.5 s.
	 */
	private void forAfforestationLay(RelativeLayout lay) {
		subHeading = (TextView) lay.findViewById(R.id.subHeading);
		fade(afforestationHeaderLay, 0, 1, 500, 24500);
		transFade(subHeading, 0, 0, -20, 0, 0, 1, 700, 26700);
		leftImg = (ImageView) lay.findViewById(R.id.leftImg);
		leftImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_01"));
		fade(leftImg, 0, 1, 500, 30000);
		leftTxt = (TextView) lay.findViewById(R.id.leftTxt);
		transFade(leftTxt, 0, 0, -20, 0, 0, 1, 700, 32000);
		rightImg = (ImageView) lay.findViewById(R.id.rightImg);
		rightImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_03"));
		fade(rightImg, 0, 1, 500, 34000);
		rightTxt = (TextView) lay.findViewById(R.id.rightTxt);
		transFade(rightTxt, 0, 0, -20, 0, 0, 1, 700, 34500);
	}

	/**
	 * Follows the same pattern for the first panel, from 6 s to 22 s. rightTxt and rightTxt1 start
	 * together at 18 s, and the three bottom images fade in half a second apart starting at 20 s.
	 */
	private void forReforestationLay(RelativeLayout lay) {
		subHeading = (TextView) lay.findViewById(R.id.subHeading);
		fade(reforestationHeaderLay, 0, 1, 500, 6000);
		transFade(subHeading, 0, 0, -20, 0, 0, 1, 600, 9000);
		leftImg = (ImageView) lay.findViewById(R.id.leftImg);
		leftImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_01"));
		fade(leftImg, 0, 1, 500, 11000);
		leftTxt = (TextView) lay.findViewById(R.id.leftTxt);
		transFade(leftTxt, 0, 0, -20, 0, 0, 1, 700, 13000);
		rightImg = (ImageView) lay.findViewById(R.id.rightImg);
		rightImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_02"));
		fade(rightImg, 0, 1, 500, 16000);
		rightTxt = (TextView) lay.findViewById(R.id.rightTxt);
		transFade(rightTxt, 0, 0, -20, 0, 0, 1, 700, 18000);
		TextView rightTxt1 = (TextView) lay.findViewById(R.id.rightTxt1);
		transFade(rightTxt1, 0, 0, -20, 0, 0, 1, 700, 18000);
		ImageView bottomImg1 = (ImageView) lay.findViewById(R.id.bottomImg1);
		ImageView bottomImg2 = (ImageView) lay.findViewById(R.id.bottomImg2);
		ImageView bottomImg3 = (ImageView) lay.findViewById(R.id.bottomImg3);
		fade(bottomImg1, 0, 1, 300, 20000);
		fade(bottomImg2, 0, 1, 300, 20500);
		fade(bottomImg3, 0, 1, 300, 21000);
		TextView leftBelowText = (TextView) lay
				.findViewById(R.id.leftBelowText);
		transFade(leftBelowText, 0, 0, -20, 0, 0, 1, 700, 22000);
	}

	private void getComponentsIds() {
		reforestationLay = (RelativeLayout) rootContainer
				.findViewById(R.id.reforestationLay);
		afforestationLay = (RelativeLayout) rootContainer
				.findViewById(R.id.afforestationLay);
		reforestationHeaderLay = (RelativeLayout) rootContainer
				.findViewById(R.id.reforestationHeaderLay);
		afforestationHeaderLay = (RelativeLayout) rootContainer
				.findViewById(R.id.afforestationHeaderLay);
		screen5Header1Txt = (TextView) rootContainer
				.findViewById(R.id.screen5Header1Txt);
		screen5Header2Txt = (TextView) rootContainer
				.findViewById(R.id.screen5Header2Txt);
	}

	private void setAsset() {
		ImageView img[] = new ImageView[setAssetName.length];
		// The increment is whatever ViewHelper.setImageFromAssetSum returns, so progress through
		// the three entries depends on that return value.
		for (int i = 0; i < 3; i = ViewHelper.setImageFromAssetSum(
				setAssetName[i], img[i], i, 1)) {
			img[i] = (ImageView) rootContainer.findViewById(setAssetId[i]);
		}
	}

	private void trans(View layout, int fromX, int toX, int fromY, int toY,
			int duration, int delay) {
		TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY,
				toY);
		trans.setStartOffset(delay);
		trans.setDuration(duration);
		trans.setFillAfter(true);
		layout.startAnimation(trans);
	}

	/**
	 * Every caller passes a start 20 pixels above the resting position and alpha from 0 to 1, so
	 * the text drops 20 px into place while it appears. The offsets are raw pixels, not dp.
	 */
	private void transFade(View layout, int fromX, int toX, int fromY, int toY,
			float f, float g, int duration, int delay) {
		TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY,
				toY);
		AlphaAnimation alpha = new AlphaAnimation(f, g);
		final AnimationSet set = new AnimationSet(true);
		set.setStartOffset(delay);
		set.setDuration(duration);
		set.setFillAfter(true);
		set.addAnimation(alpha);
		set.addAnimation(trans);
		layout.startAnimation(set);
	}

	/**
	 * Returns a two-state background: state1 shows while the view is pressed and state2 otherwise.
	 * Each colour string goes through Color.parseColor, which throws IllegalArgumentException on a
	 * malformed value.
	 */
	public StateListDrawable convertColorIntoBitmap(String Color1,
			String Color2) {
		// Create a new gradient-drawable
		GradientDrawable state1, state2;
		int colors[] = { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE };
		state1 = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
				colors);
		ViewHelper.configureGradient(state1, 1, 140, (float) 0, (float) 0.45);
		// setColor replaces the gradient colours given above with one solid colour.
		state1.setColor(Color.parseColor(Color1));
		state1.setCornerRadii(new float[] { 4, 4, 4, 4, 4, 4, 4, 4, 4 });
		int colors2[] = { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE };
		state2 = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
				colors2);
		ViewHelper.configureGradient(state2, 1, 140, (float) 0, (float) 0.45);
		state2.setColor(Color.parseColor(Color2));

		StateListDrawable stateList = ViewHelper.setCornerRadiiDrawable(state2,
				new float[] { 30, 30, 30, 30, 30, 30, 30, 30, 30 });

		stateList.addState(new int[] { android.R.attr.state_pressed }, state1);
		// WILD_CARD matches every state, and a StateListDrawable uses the first entry that
		// matches. It must therefore be added after the pressed state, or the pressed look would
		// never show.
		stateList.addState(StateSet.WILD_CARD, state2);
		return stateList;
	}
}
