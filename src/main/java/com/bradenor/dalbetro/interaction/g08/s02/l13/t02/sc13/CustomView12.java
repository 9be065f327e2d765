/*
 * Builds an animated comparison screen from an inflated layout. Two pairs of images fade in and
 * their two panels rise. Each panel then flips from one image to the other through a
 * FlipAnimation, while four labels slide into place. Fades and slides are AnimatorSets started at
 * once with delays counted from construction. The flips are view Animations on the panel
 * containers and are timed apart from them. playAudio plays one track through a
 * completion-listener chain.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc13;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView12 extends DisposableRelativeLayout {

	public static String[] audioFileIds = { "cbse_g08_s02_l13_t02_sc12_12" };

	public LayoutInflater mInflater;
	public Context context;

	/** declare variable of AnimatorSetClass **/
	public AnimatorSet animTrans12, animI12;
	public ImageView MaleVocalOneImgVw12, FeMaleVocalOneImgVw12, MaleVocalTwoImgVw12,
			FeMaleVocalTwoImgVw12;
	public TextView deeperSoundTxtVwsc12, shrillersoundTxtVwsc12,
			MaleVocalTxtVwsc11, FemaleVocalTxtVwsc11;
	public RelativeLayout rootContainer, maleVocalREL, femaleVocalREL;

	/**
	 * Holds the most recently built flip. flipCard replaces it on each call, so after construction
	 * it holds the female panel's flip.
	 */
	public FlipAnimation flipAnimation12;

	/**
	 * Index into audioFileIds. With one track it goes from 0 to 1 on completion, and playback
	 * stops.
	 */
	public int currentTrack = 0;

	public CustomView12(Context context) {
		super(context);
		this.context = context;

		/** set inflated view to current view **/
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l13_t02_sc12a, null);
		this.addView(rootContainer);

		/** animated separate children in rootContainer **/
		maleVocalREL = (RelativeLayout) rootContainer
				.findViewById(R.id.relMALEVOCAL);
		femaleVocalREL = (RelativeLayout) rootContainer
				.findViewById(R.id.relFEMALEVOCAL);

		deeperSoundTxtVwsc12 = (TextView) findViewById(R.id.txtvMaleDeepersc12);
		shrillersoundTxtVwsc12 = (TextView) findViewById(R.id.txtvFemaleshrillersc12);
		MaleVocalTxtVwsc11 = (TextView) findViewById(R.id.txtvMaleVocalsc12);
		FemaleVocalTxtVwsc11 = (TextView) findViewById(R.id.txtvFemaleVocalsc12);

		MaleVocalOneImgVw12 = (ImageView) findViewById(R.id.ivMaleVCsc12One);

		// Each setImageAndFindView call is passed the view found just before it, so these lookups
		// must stay in this order or a call would receive a null field.
		FeMaleVocalOneImgVw12 = (ImageView) ViewHelper.setImageAndFindView(
				"t2_12_02", MaleVocalOneImgVw12, this, R.id.ivFemaleVCsc12One);

		MaleVocalTwoImgVw12 = (ImageView) ViewHelper.setImageAndFindView(
				"t2_12_04", FeMaleVocalOneImgVw12, this,
				R.id.ivMaleVCsc12Two1111);

		FeMaleVocalTwoImgVw12 = (ImageView) ViewHelper.setImageAndFindView(
				"t2_12_01", MaleVocalTwoImgVw12, this, R.id.ivFemaleVCsc12Two1111);

		FeMaleVocalTwoImgVw12.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_12_03"));

		MaleVocalTwoImgVw12.setAlpha(0.0f);
		FeMaleVocalTwoImgVw12.setAlpha(0.0f);
		MaleVocalOneImgVw12.setAlpha(0.0f);
		FeMaleVocalOneImgVw12.setAlpha(0.0f);

		// These raw pixel starts move the labels away from their layout places until their slides
		// at 5500 and 9200 ms, which start from converted values instead.
		MaleVocalTxtVwsc11.setX(-500);
		FemaleVocalTxtVwsc11.setX(1000);
		shrillersoundTxtVwsc12.setY(1000);
		deeperSoundTxtVwsc12.setY(1000);

		// The Two images fade in from 800 to 1300 ms, and the One images from 1000 to 1500 ms.
		runAnimationFade(MaleVocalTwoImgVw12, 0.0f, 1.0f, 500, 800);
		runAnimationFade(FeMaleVocalTwoImgVw12, 0.0f, 1.0f, 500, 800);
		runAnimationFade(MaleVocalOneImgVw12, 0.0f, 1.0f, 500, 1000);
		runAnimationFade(FeMaleVocalOneImgVw12, 0.0f, 1.0f, 500, 1000);

		/** animate on y axis **/
		runAnimationTrans(maleVocalREL, "y", 500, 3000, 100f, 60f);
		// Raw pixel values, not converted through ResourceUtil: both panels rise 40 px from 3000 to
		// 3500 ms.
		runAnimationTrans(femaleVocalREL, "y", 500, 3000, 100f, 60f);

		/** animate on x axis **/
		runAnimationTrans(MaleVocalTxtVwsc11, "x", 500, 5500,
				ResourceUtil.getDpAsPixelX(-500), ResourceUtil.getDpAsPixelX(158));

		/** set animation on y axis for deepersc12 **/
		runAnimationTrans(deeperSoundTxtVwsc12, "y", 500, 9200,
				ResourceUtil.getPixelsForDpX(1000),
				ResourceUtil.getPixelsForDpX(440));

		/** animate on x axis **/
		runAnimationTrans(FemaleVocalTxtVwsc11, "x", 500, 5500,
				ResourceUtil.getDpAsPixelX(1000), ResourceUtil.getDpAsPixelX(648));

		/** set animation on y axis for shrillersc12 **/
		runAnimationTrans(shrillersoundTxtVwsc12, "y", 500, 9200,
				ResourceUtil.getPixelsForDpX(1000),
				ResourceUtil.getPixelsForDpX(440));

		// Both flips run from 5000 to 5700 ms, after the panels finish rising at 3500 ms and
		// overlapping the name labels' slide that starts at 5500 ms.
		flipCard(MaleVocalTwoImgVw12, MaleVocalOneImgVw12, maleVocalREL, 5000);
		flipCard(FeMaleVocalTwoImgVw12, FeMaleVocalOneImgVw12,
				femaleVocalREL, 5000);

		ResourceUtil.forceGcAndNotify();

		playAudio();
	}

	/*----->play card flip animation <----------------------*/

	private void flipCard(View front, View back,
			View container, int delay) {
		// The flip waits delay ms after the container starts it and lasts 700 ms. It is a view
		// Animation, not an AnimatorSet, so clearMyAnimation does not touch it.
		flipAnimation12 = new FlipAnimation(front, back);
		flipAnimation12.setStartOffset(delay);
		flipAnimation12.setDuration(700);
		container.startAnimation(flipAnimation12);
	}

	private void playAudio() {

		MediaPlayer.OnCompletionListener listerner = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				currentTrack++;
				if (currentTrack < audioFileIds.length) {
					playAudio();
				}
			}
		};
		// Requires currentTrack to be below audioFileIds.length. After the single track, it would
		// index past the array and throw.
		ResourceUtil.playAudio(audioFileIds[currentTrack], listerner);
	}

	/**
	 * Both fields are set by the constructor's animation calls, and each holds only the last set
	 * of its kind.
	 */
	public void clearMyAnimation() {
		animTrans12.cancel();
		animI12.cancel();

	}

	/**
	 * Animates alpha over duration ms after startOffset ms, and the new set overwrites animI12.
	 * For example, 0, 1, 500, 800 shows the view from 800 to 1300 ms.
	 */
	public void runAnimationFade(View targetView, float from, float to,
			int duration, int startOffset) {
		animI12 = new AnimatorSet();
		ObjectAnimator animObjAlpha = ObjectAnimator.ofFloat(targetView,
				"alpha", new float[] { from, to });
		animI12.play(animObjAlpha);
		animI12.setDuration(duration);
		animI12.setStartDelay(startOffset);
		animI12.start();
	}

	/**
	 * Animates the float property named by direction, such as x or y, from from to to in pixels.
	 * The new set overwrites animTrans12.
	 */
	public void runAnimationTrans(View targetView, String direction,
			int duration, int startOffset, float from, float to) {
		animTrans12 = new AnimatorSet();
		ObjectAnimator animObjAlpha = ObjectAnimator.ofFloat(targetView,
				direction, new float[] { from, to });
		animTrans12.play(animObjAlpha);
		animTrans12.setDuration(duration);
		animTrans12.setStartDelay(startOffset);
		animTrans12.start();
	}

}
