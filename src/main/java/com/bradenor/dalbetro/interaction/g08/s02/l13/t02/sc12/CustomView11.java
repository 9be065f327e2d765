/*
 * Builds a timed, animated screen. The constructor inflates a layout into this view, looks up its
 * image and text children and hides most of them. It then starts every fade and slide at once,
 * each with its own start delay counted from construction. Each fade or slide is an AnimatorSet
 * made by runAnimationFade or runAnimationTrans and recorded in startedSets, which
 * clearMyAnimation walks to cancel them. Audio runs on its own: playAudio plays audioFileIds in
 * order, and a screen-destroy listener releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc12;

import java.util.ArrayList;
import java.util.List;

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

public class CustomView11 extends DisposableRelativeLayout {

	/**
	 * Tracks play one after another in array order. The array is static, so every instance shares
	 * it, and each instance reads it through currentTrack.
	 */
	public static String[] audioFileIds = { 
		"cbse_g08_s02_l13_t02_sc11_11a", 
        "cbse_g08_s02_l13_t02_sc12_11b" };
	

	public LayoutInflater mInflater;
	public Context context;
	public RelativeLayout txtRELsc11 , frame1RELsc11 , frame2RELsc11;
	public ImageView linesc11;
	public ImageView soundSrc1sc11, soundSrc2sc11, burbdeeperImgVw11,
			burbshrillerImgVw11, headDeeperImgVw, headShrillerImgVw;
	public TextView shrillersoundTxtVwsc11, deeperSoundTxtVwsc11,
			pitchTxtVwsc11, lowFreqTxtVwsc11, highFreqTxtVwsc11;
	public RelativeLayout rootContainer;
	/**
	 * Each fade or slide call replaces these, so they hold only the most recently started set of
	 * each kind.
	 */
	public AnimatorSet animTrans11, animI11;
	/**
	 * Keeps every set started by the two helpers, in start order, so that clearMyAnimation can
	 * cancel them all. Nothing removes entries.
	 */
	private final List<AnimatorSet> startedSets = new ArrayList<AnimatorSet>();
	/**
	 * Index into audioFileIds of the track now playing. It only increases and is never reset.
	 */
	public int currentTrack = 0;

	public CustomView11(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l13_t02_sc11a, null);
		this.addView(rootContainer);
		
		txtRELsc11 = (RelativeLayout) rootContainer.findViewById(R.id.reltxtsc11);
		frame1RELsc11 = (RelativeLayout) rootContainer.findViewById(R.id.reluppersc11);
		frame2RELsc11 = (RelativeLayout) rootContainer.findViewById(R.id.rellowersc11);
		linesc11 = (ImageView) findViewById(R.id.ivLINESC11);
		soundSrc1sc11 = (ImageView) findViewById(R.id.ivSOUNDSRCSC11);
		// Each setImageAndFindView call gets the view found just before it, so this chain must
		// keep its order. Moved earlier, a call would receive a field that is still null.
		soundSrc2sc11 = (ImageView) ViewHelper.setImageAndFindView(
				"t2_11_02", soundSrc1sc11, this, R.id.ivSOUND2SrcF2sc08);
		burbdeeperImgVw11 = (ImageView) ViewHelper.setImageAndFindView(
				"t2_11_03", soundSrc2sc11, this, R.id.ivBURBDEEPERsc11);
		burbshrillerImgVw11 = (ImageView) ViewHelper.setImageAndFindView(
				"t2_11_04", burbdeeperImgVw11, this, R.id.ivBURBSHRILLERsc11);
		deeperSoundTxtVwsc11 = (TextView) ViewHelper.setImageAndFindView(
				"t2_11_04", burbshrillerImgVw11, this, R.id.txtvdeepersc11);
		shrillersoundTxtVwsc11 = (TextView) findViewById(R.id.txtvshriilersc11);
		headShrillerImgVw = (ImageView) findViewById(R.id.ivheadSHRILLERsc11);

		headDeeperImgVw = (ImageView) ViewHelper.setImageAndFindView(
				"t2_11_01", headShrillerImgVw, this, R.id.ivheadDEEPERsc11);
		lowFreqTxtVwsc11 = (TextView) ViewHelper.setImageAndFindView(
				"t2_11_01", headDeeperImgVw, this, R.id.txtvlowfreqsc11);
		highFreqTxtVwsc11 = (TextView) findViewById(R.id.txtvhighfreqsc11);
		pitchTxtVwsc11 = (TextView) findViewById(R.id.txtvpichsc011);

		soundSrc1sc11.setAlpha(0.0f);
		soundSrc2sc11.setAlpha(0.0f);
		
		// Starts the text panel at the y its first slide begins from, so it does not jump when
		// that slide runs at 4000 ms.
		txtRELsc11.setY(ResourceUtil.getPixelsForDpX(1000));
		

		headShrillerImgVw.setAlpha(0.0f);
		headDeeperImgVw.setAlpha(0.0f);
		burbdeeperImgVw11.setAlpha(0.0f);
		shrillersoundTxtVwsc11.setAlpha(0.0f);
		burbshrillerImgVw11.setAlpha(0.0f);
		deeperSoundTxtVwsc11.setAlpha(0.0f);
		highFreqTxtVwsc11.setAlpha(0.0f);
		lowFreqTxtVwsc11.setAlpha(0.0f);

		// These x values match the from values of the slides below (155, 603, 150 and 600 dp), so
		// each slide begins where its view already sits.
		soundSrc1sc11.setX(ResourceUtil.getDpAsPixelX(155));
		headShrillerImgVw.setX(ResourceUtil.getDpAsPixelX(603));
		soundSrc2sc11.setX(ResourceUtil.getDpAsPixelX(150));
		headDeeperImgVw.setX(ResourceUtil.getDpAsPixelX(600));

		runAnimationFade(headShrillerImgVw, 0.0f, 1.0f, 1000, 500);
		runAnimationFade(soundSrc2sc11, 0.0f, 1.0f, 1000, 500);
		runAnimationFade(soundSrc1sc11, 0.0f, 1.0f, 1000, 500);
		runAnimationFade(headDeeperImgVw, 0.0f, 1.0f, 1000, 500);

		// Each pair moves 70 dp left over 800 ms. Source 1 goes from 155 to 85 and the shriller
		// head from 603 to 533 at 8000 ms, then source 2 and the deeper head follow at 11000 ms.
		runAnimationTrans(soundSrc1sc11, "x", 800, 8000,
		
		ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(85));

		runAnimationTrans(headShrillerImgVw, "x",800, 8000, ResourceUtil.getDpAsPixelX(603), ResourceUtil.getDpAsPixelX(533));
		runAnimationTrans(soundSrc2sc11, "x", 800, 11000, ResourceUtil.getDpAsPixelX(150), ResourceUtil.getDpAsPixelX(80));
		runAnimationTrans(headDeeperImgVw, "x",800, 11000, ResourceUtil.getDpAsPixelX(600), ResourceUtil.getDpAsPixelX(530));
		
		runAnimationFade(burbshrillerImgVw11, 0.0f, 1.0f, 1000, 8000);
		runAnimationFade(shrillersoundTxtVwsc11, 0.0f, 1.0f, 1000, 8000);

		runAnimationFade(deeperSoundTxtVwsc11, 0.0f, 1.0f, 1000, 11000);
		runAnimationFade(burbdeeperImgVw11, 0.0f, 1.0f, 1000, 11000);
		
		// From 4000 to 4500 ms the line rises from 270 to 230, the upper frame from 0 to -10 and
		// the lower frame from 240 to 170, while the text panel rises from 1000 to 440.
		runAnimationTrans(linesc11, "y", 500, 4000,
				ResourceUtil.getPixelsForDpX(270), ResourceUtil.getPixelsForDpX(230));
		
		runAnimationTrans(frame1RELsc11, "y", 500, 4000,
				ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(-10));
		
		runAnimationTrans(frame2RELsc11, "y", 500, 4000,
				ResourceUtil.getPixelsForDpX(240), ResourceUtil.getPixelsForDpX(170));
		
		
		
		// The text panel's y is animated three times, in the windows 4000-4500, 7500-8000 and
		// 11500-12000 ms. If changed delays made these windows overlap, two animators would set y
		// together.
		runAnimationTrans(txtRELsc11, "y", 500, 4000,
				ResourceUtil.getPixelsForDpX(1000), ResourceUtil.getPixelsForDpX(440));
		
		/* hide below the screen */
		runAnimationTrans(txtRELsc11, "y", 500, 7500,
				ResourceUtil.getPixelsForDpX(440), ResourceUtil.getPixelsForDpX(1000));
		
		// The constructor does not hide the pitch text, so it keeps its layout alpha until this
		// fade starts it at 1 at 8000 ms and takes it to 0 by 9000 ms.
		runAnimationFade(pitchTxtVwsc11, 1.0f, 0.0f, 1000, 8000);
		runAnimationFade(highFreqTxtVwsc11, 0.0f, 1.0f, 1000, 11000);
		runAnimationFade(lowFreqTxtVwsc11, 0.0f, 1.0f, 1000, 11000);

		
		
		
		runAnimationTrans(txtRELsc11, "y", 500, 11500,
				ResourceUtil.getPixelsForDpX(1000), ResourceUtil.getPixelsForDpX(440));
		
		
		// Calls releaseMediaPlayer when the screen is destroyed, which also covers a track that is
		// cut off before its completion callback runs.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

		playAudio();
	}

	private void playAudio() {

		MediaPlayer.OnCompletionListener listerner = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				// With two tracks, track 0 ends, currentTrack becomes 1 and track 1 plays. When
				// that ends, currentTrack is 2, the check fails and playback stops.
				currentTrack++;
				if (currentTrack < audioFileIds.length) {
					playAudio();
				}
			}
		};
		// Requires currentTrack to be below audioFileIds.length. Called after the last track, it
		// would index past the array and throw ArrayIndexOutOfBoundsException.
		ResourceUtil.playAudio(audioFileIds[currentTrack], listerner);
	}

	/**
	 * Both fields are set in the constructor, so they are non-null once it returns. Every fade and
	 * slide started here is cancelled.
	 */
	public void clearMyAnimation() {
		// Cancels every recorded set, including sets still waiting out their start delay, so no
		// later fade or slide begins after this call.
		for (AnimatorSet set : startedSets) {
			set.cancel();
		}

	}

	/**
	 * Animates alpha from one value to another over duration ms, after startOffset ms. For
	 * example, 0, 1, 1000, 500 keeps the view hidden until 500 ms and fully shown at 1500 ms.
	 */
	public void runAnimationFade(View targetView, float from, float to,
			int duration, int startOffset) {
		animI11 = new AnimatorSet();
		ObjectAnimator animObjAlpha = ObjectAnimator.ofFloat(targetView,
				"alpha", new float[] { from, to });
		animI11.play(animObjAlpha);
		animI11.setDuration(duration);
		animI11.setStartDelay(startOffset);
		startedSets.add(animI11);
		animI11.start();
	}

	/**
	 * Works like runAnimationFade but animates the property named by direction, which must be a
	 * float property of the view such as x or y. The from and to values are pixels already
	 * converted by the caller.
	 */
	public void runAnimationTrans(View targetView, String direction,
			int duration, int startOffset, float from, float to) {
		animTrans11 = new AnimatorSet();
		ObjectAnimator animObjAlpha = ObjectAnimator.ofFloat(targetView,
				direction, new float[] { from, to });
		animTrans11.play(animObjAlpha);
		animTrans11.setDuration(duration);
		animTrans11.setStartDelay(startOffset);
		startedSets.add(animTrans11);
		animTrans11.start();
	}
}
