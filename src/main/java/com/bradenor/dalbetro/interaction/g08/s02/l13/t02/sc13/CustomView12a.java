/*
 * Builds the same comparison screen as CustomView12, from the same layout and audio track. It
 * swaps the images with cross-fades instead of flips and adds two fold labels. The constructor
 * hides the images and fold labels and moves the four other labels aside. It then starts every
 * fade and slide as an AnimatorSet with a delay counted from construction. Finally it registers a
 * screen-destroy listener that releases the media player and plays the track, which playAudio
 * advances through audioFileIds on each completion.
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

public class CustomView12a extends DisposableRelativeLayout {

	public static String[] audioFileIds = { "cbse_g08_s02_l13_t02_sc12_12" };

	public LayoutInflater mInflater;
	public Context context;

	/** declare variable of AnimatorSetClass **/
	public AnimatorSet animTrans12, animI12;
	public ImageView MaleVocalOneImgVw12, FeMaleVocalOneImgVw12, MaleVocalTwoImgVw12,
			FeMaleVocalTwoImgVw12;
	public TextView deeperSoundTxtVwsc12, shrillersoundTxtVwsc12,
			MaleVocalTxtVwsc12, FemaleVocalTxtVwsc12, longerFoldsTxtVwsc12,
			shorterfoldsTxtvwSc12;
	public RelativeLayout rootContainer, maleVocalREL, femaleVocalREL;

	public FlipAnimation flipAnimation12;

	/**
	 * Index into audioFileIds. With one track it moves from 0 to 1 when the track completes, and
	 * no further track plays.
	 */
	public int currentTrack = 0;

	public CustomView12a(Context context) {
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
		MaleVocalTxtVwsc12 = (TextView) findViewById(R.id.txtvMaleVocalsc12);
		FemaleVocalTxtVwsc12 = (TextView) findViewById(R.id.txtvFemaleVocalsc12);

		longerFoldsTxtVwsc12 = (TextView) findViewById(R.id.txtvLongerfoldssc12);
		shorterfoldsTxtvwSc12 = (TextView) findViewById(R.id.txtvshorterfoldssc12);

		MaleVocalOneImgVw12 = (ImageView) findViewById(R.id.ivMaleVCsc12One);

		// Each call receives the view found just before it, so the lookups must keep this order or
		// a call would be passed a field that is still null.
		FeMaleVocalOneImgVw12 = (ImageView) ViewHelper.setImageAndFindView(
				"t2_12_02", MaleVocalOneImgVw12, this, R.id.ivFemaleVCsc12One);

		MaleVocalTwoImgVw12 = (ImageView) ViewHelper.setImageAndFindView(
				"t2_12_04", FeMaleVocalOneImgVw12, this,
				R.id.ivMaleVCsc12Two1111);

		FeMaleVocalTwoImgVw12 = (ImageView) ViewHelper.setImageAndFindView(
				"t2_12_01", MaleVocalTwoImgVw12, this,
				R.id.ivFemaleVCsc12Two1111);

		FeMaleVocalTwoImgVw12.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_12_03"));

		MaleVocalTwoImgVw12.setAlpha(0.0f);
		FeMaleVocalTwoImgVw12.setAlpha(0.0f);
		MaleVocalOneImgVw12.setAlpha(0.0f);
		FeMaleVocalOneImgVw12.setAlpha(0.0f);

		// The fold labels stay hidden until their fade from 12700 to 13200 ms, after the sound
		// labels have risen at 9200 ms.
		shorterfoldsTxtvwSc12.setAlpha(0.0f);
		longerFoldsTxtVwsc12.setAlpha(0.0f);

		// The male label's start x is a raw -1000 px, while the other three starts are converted.
		// Its slide at 5500 ms begins from getDpAsPixelX(-500).
		MaleVocalTxtVwsc12.setX(-1000);
		FemaleVocalTxtVwsc12.setX(ResourceUtil.getDpAsPixelX(1000));
		shrillersoundTxtVwsc12.setY(ResourceUtil.getPixelsForDpX(1000));
		deeperSoundTxtVwsc12.setY(ResourceUtil.getPixelsForDpX(1000));

		// The Two images fade in from 800 to 1300 ms, and the One images from 1000 to 1500 ms.
		runAnimationFade(MaleVocalTwoImgVw12, 0.0f, 1.0f, 500, 800);
		runAnimationFade(FeMaleVocalTwoImgVw12, 0.0f, 1.0f, 500, 800);
		runAnimationFade(MaleVocalOneImgVw12, 0.0f, 1.0f, 500, 1000);
		runAnimationFade(FeMaleVocalOneImgVw12, 0.0f, 1.0f, 500, 1000);

		/** animate on x axis **/
		runAnimationTrans(MaleVocalTxtVwsc12, "x", 500, 5500,
				ResourceUtil.getDpAsPixelX(-500), ResourceUtil.getDpAsPixelX(142));

		/** set animation on y axis for deepersc12 **/
		runAnimationTrans(deeperSoundTxtVwsc12, "y", 500, 9200,
				ResourceUtil.getPixelsForDpX(1000),
				ResourceUtil.getPixelsForDpX(405));

		/** animate on x axis **/
		runAnimationTrans(FemaleVocalTxtVwsc12, "x", 500, 5500,
				ResourceUtil.getDpAsPixelX(1000), ResourceUtil.getDpAsPixelX(595));

		/** set animation on y axis for shrillersc12 **/
		runAnimationTrans(shrillersoundTxtVwsc12, "y", 500, 9200,
				ResourceUtil.getPixelsForDpX(1000),
				ResourceUtil.getPixelsForDpX(405));

		// From 5000 to 5500 ms each Two image fades out while its One image fades in, and all four
		// sets run together.
		runAnimationFade(FeMaleVocalOneImgVw12, 0.0f, 1.0f, 500, 5000);
		runAnimationFade(FeMaleVocalTwoImgVw12, 1.0f, 0.0f, 500, 5000);
		runAnimationFade(MaleVocalOneImgVw12, 0.0f, 1.0f, 500, 5000);
		runAnimationFade(MaleVocalTwoImgVw12, 1.0f, 0.0f, 500, 5000);

		runAnimationFade(shorterfoldsTxtvwSc12, 0.0f, 1.0f, 500, 12700);
		runAnimationFade(longerFoldsTxtVwsc12, 0.0f, 1.0f, 500, 12700);

		// Calls releaseMediaPlayer when the screen is destroyed, covering a track that is cut off
		// before its completion callback runs.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
		// Started after every animation is scheduled. The animation delays are fixed milliseconds
		// and do not follow the track's progress.
		playAudio();
	}

	/*----->play card flip animation <----------------------*/

	private void flipCard(View front, View back, View container, int delay) {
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
				// With one track, currentTrack becomes 1 after it ends, the check fails and
				// playback stops.
				if (currentTrack < audioFileIds.length) {
					playAudio();
				}
			}
		};
		// Requires currentTrack to be below audioFileIds.length. Called again after the track, it
		// would index past the array and throw.
		ResourceUtil.playAudio(audioFileIds[currentTrack], listerner);
	}

	/**
	 * Both fields are set by the constructor's animation calls, so each holds the last set of its
	 * kind.
	 */
	public void clearMyAnimation() {
		animTrans12.cancel();
		animI12.cancel();

	}

	/**
	 * Animates alpha over duration ms after startOffset ms, and the new set overwrites animI12.
	 * For example, 1, 0, 500, 5000 fades a view out from 5000 to 5500 ms.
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
