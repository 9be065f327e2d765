/*
 * Plays a timed lesson on plucking and string length: it inflates a layout, loads bitmaps into the
 * images, hides every animated view, and queues alpha and y animations by start delay. The first
 * frame shows a hard pluck and then a soft pluck with their sound labels; after nine seconds it
 * fades out, and the second frame compares a long string with a short one. A closing text panel
 * slides up at eighteen seconds. Three narration tracks play in sequence beside the animations,
 * and clearMyAnimation cancels every queued set.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc06;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView6 extends DisposableRelativeLayout {

	public TextView SoftSoundTxtVw;
	public TextView HardSoundTxtVw;
	public RelativeLayout frame1REL;
	public TextView softPluckTxtVw;
	public ImageView fingerhardpluckImgVw;
	public TextView hardPluckTxtVw;
	public ImageView fingersoftPluckImgVw;
	public RelativeLayout frame2REL;
	public RelativeLayout txtREL;

	public ImageView longBarStringImgVw;
	public ImageView shortBarStringImgVw;
	public RelativeLayout rootContainer;
	public ImageView shortStringImgVw, LongStringImgVw;
	public TextView ShrillerSoundTXtVw;
	public TextView DeeperSoundTxtVw;
	public ImageView fingershortStringImgVw;
	public TextView shortStringTxtVw;
	public ImageView fingerLongStringImgVw;
	public TextView LongStringTxtVw;
	public Context context;
	public AnimatorSet animTrans, animI;
	/**
	 * Holds every AnimatorSet the run methods start, so clearMyAnimation can cancel them all;
	 * animTrans and animI point only to the most recent of each kind.
	 */
	private final List<AnimatorSet> allAnims = new ArrayList<AnimatorSet>();
	public ImageView shortStringBarImgVw, LongStringBArImgVw;
	public LayoutInflater mInflater;

	/**
	 * Index into audioFileIds of the track playing now; the completion listener increments it.
	 */
	public int currentTrack = 0;
	public static String[] audioFileIds = { "cbse_g08_s02_l13_t02_sc06_6a_01",
			"cbse_g08_s02_l13_t02_sc06_6b_01", "cbse_g08_s02_l13_t02_sc06_6c" };

	public CustomView6(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l13_t02_sc06a, null);
		this.addView(rootContainer);

		frame1REL = (RelativeLayout) rootContainer
				.findViewById(R.id.relframe1sc06sound);

		frame2REL = (RelativeLayout) rootContainer
				.findViewById(R.id.relframe2sc06sound);
		txtREL = (RelativeLayout) rootContainer.findViewById(R.id.reltxtsc06);

		// Views are hidden before the animations are queued because each fade only starts after
		// its delay, and until then the view shows whatever alpha it already has.
		frame2REL.setAlpha(0f);
		txtREL.setAlpha(0f);
		txtREL.setY(1000f);

		softPluckTxtVw = (TextView) frame1REL.findViewById(R.id.txtvsoftpluckc06);
		hardPluckTxtVw = (TextView) frame1REL.findViewById(R.id.txtvhardpluckc06);
		SoftSoundTxtVw = (TextView) frame1REL.findViewById(R.id.txtvsoftsoundc06);
		HardSoundTxtVw = (TextView) frame1REL.findViewById(R.id.txtvhardsoundc06);

		fingerhardpluckImgVw = (ImageView) frame1REL
				.findViewById(R.id.ivhardfinger1111sc06);
		fingerhardpluckImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_06"));
		fingersoftPluckImgVw = (ImageView) frame1REL
				.findViewById(R.id.ivsoftfinger111106);
		fingersoftPluckImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_05"));
		shortStringImgVw = (ImageView) frame1REL
				.findViewById(R.id.ivSHORTSTRING1111sc06);
		shortStringImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_02"));
		LongStringImgVw = (ImageView) frame1REL
				.findViewById(R.id.ivLONGSTRING1111sc06);
		LongStringImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_01"));

		// Labels and fingers in the first frame start hidden, while the two string images stay
		// visible from the start.
		softPluckTxtVw.setAlpha(0f);
		hardPluckTxtVw.setAlpha(0f);
		SoftSoundTxtVw.setAlpha(0f);
		HardSoundTxtVw.setAlpha(0f);
		fingerhardpluckImgVw.setAlpha(0f);
		fingersoftPluckImgVw.setAlpha(0f);

		longBarStringImgVw = (ImageView) frame2REL
				.findViewById(R.id.ivLONGSTRING2222sc06);
		longBarStringImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_04"));
		shortBarStringImgVw = (ImageView) frame2REL
				.findViewById(R.id.ivSHORTSTRING2222sc06);
		shortBarStringImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_03"));
		shortStringTxtVw = (TextView) frame2REL.findViewById(R.id.txtvshortstringc06);
		LongStringTxtVw = (TextView) frame2REL
				.findViewById(R.id.txtvlongstringc06);
		ShrillerSoundTXtVw = (TextView) frame2REL
				.findViewById(R.id.txtvshillersoundc06);
		DeeperSoundTxtVw = (TextView) frame2REL.findViewById(R.id.tvdeeperc06);
		fingershortStringImgVw = (ImageView) frame2REL
				.findViewById(R.id.ivshortFINGER2SC06);
		fingershortStringImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_05"));
		fingerLongStringImgVw = (ImageView) frame2REL
				.findViewById(R.id.ivlongFINGER2sc06);
		fingerLongStringImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_06"));

		DeeperSoundTxtVw.setAlpha(0f);
		ShrillerSoundTXtVw.setAlpha(0f);

		LongStringTxtVw.setAlpha(0f);
		shortStringTxtVw.setAlpha(0f);
		fingershortStringImgVw.setAlpha(0f);
		fingerLongStringImgVw.setAlpha(0f);
		longBarStringImgVw.setAlpha(0f);
		shortBarStringImgVw.setAlpha(0f);

		// Each delay counts in milliseconds from construction. The hard finger fades in at 2000
		// over 1000 ms and slides from 90 dp to 110 dp in 500 ms, its sound label appears at 3700,
		// the soft sound label at 4500 and the soft finger at 5600.
		runAnimationFade(fingerhardpluckImgVw, 0f, 1f, 1000, 2000);
		runAnimationFade(hardPluckTxtVw, 0f, 1f, 1000, 2000);
		runAnimationTrans(fingerhardpluckImgVw, "y", 500, 2000,
				ResourceUtil.getPixelsForDpX(90), ResourceUtil.getPixelsForDpX(110));
		runAnimationTrans(hardPluckTxtVw, "y", 500, 2000, ResourceUtil.getPixelsForDpX(110),
				ResourceUtil.getPixelsForDpX(130));
		runAnimationFade(HardSoundTxtVw, 0f, 1f, 1000, 3700);
		runAnimationFade(fingersoftPluckImgVw, 0f, 1f, 1000, 5600);
		runAnimationFade(softPluckTxtVw, 0f, 1f, 1000, 5600);
		runAnimationTrans(fingersoftPluckImgVw, "y", 1000, 5600,
				ResourceUtil.getPixelsForDpX(90), ResourceUtil.getPixelsForDpX(110));
		runAnimationTrans(softPluckTxtVw, "y", 1000, 5600,
				ResourceUtil.getPixelsForDpX(110), ResourceUtil.getPixelsForDpX(130));
		runAnimationFade(SoftSoundTxtVw, 0f, 1f, 1000, 4500);
		// Frame one fades out from 9000 to 10000 ms and frame two then fades in from 10000 to
		// 11000 ms, so the two never show together.
		runAnimationFade(frame1REL, 1f, 0f, 1000, 9000);
		runAnimationFade(frame2REL, 0f, 1f, 1000, 10000);
		// Both bars first fade in to half opacity. The long bar's second fade starts at 11000,
		// when the first one ends (10000 plus 1000), so two animators never drive its alpha at
		// once; the short bar waits at half until 15500.
		runAnimationFade(longBarStringImgVw, 0f, 0.5f, 1000, 10000);
		runAnimationFade(shortBarStringImgVw, 0f, 0.5f, 1000, 10000);
		runAnimationFade(longBarStringImgVw, 0.5f, 1f, 1000, 11000);
		runAnimationFade(fingerLongStringImgVw, 0f, 1f, 1000, 11000);
		runAnimationFade(LongStringTxtVw, 0f, 1f, 1000, 11000);
		runAnimationTrans(fingerLongStringImgVw, "y", 1000, 11000,
				ResourceUtil.getPixelsForDpX(90), ResourceUtil.getPixelsForDpX(110));
		runAnimationTrans(LongStringTxtVw, "y", 1000, 11000,
				ResourceUtil.getPixelsForDpX(110), ResourceUtil.getPixelsForDpX(130));
		runAnimationFade(DeeperSoundTxtVw, 0f, 1f, 1000, 12700);
		runAnimationFade(shortBarStringImgVw, 0.5f, 1f, 1000, 15500);
		runAnimationFade(fingershortStringImgVw, 0f, 1f, 1000, 15500);
		runAnimationFade(shortStringTxtVw, 0f, 1f, 1000, 15500);
		runAnimationTrans(fingershortStringImgVw, "y", 500, 15500,
				ResourceUtil.getPixelsForDpX(90), ResourceUtil.getPixelsForDpX(110));
		runAnimationTrans(shortStringTxtVw, "y", 500, 15500,
				ResourceUtil.getPixelsForDpX(110), ResourceUtil.getPixelsForDpX(130));
		runAnimationFade(ShrillerSoundTXtVw, 0f, 1f, 1000, 14500);
		// The summary panel fades in and moves from 1000 dp to 450 dp of y in 500 ms, starting at
		// 18000 ms.
		runAnimationFade(txtREL, 0f, 1f, 500, 18000);
		runAnimationTrans(txtREL, "y", 500, 18000,
				ResourceUtil.getPixelsForDpX(1000), ResourceUtil.getPixelsForDpX(450));

		
		// Registers a callback that releases the shared media player when the screen is destroyed,
		// so narration does not play on after it.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();

		// Starts narration with track 0 after the animations are queued.
		playAudio();
	}
	
	// Plays the narration tracks one after another.
	private void playAudio() {
		// On completion the player is released before the next track starts; the chain ends once
		// currentTrack reaches the array length, 3 here.
		MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				ResourceUtil.releaseMediaPlayer();
				currentTrack++;
				if(currentTrack<audioFileIds.length){
					playAudio();
				}
			}
		};
		// audioFileIds must have at least one entry, and this call is only reached while
		// currentTrack is in range.
		ResourceUtil.playAudio(audioFileIds[currentTrack],listener);
	}

	/**
	 * animTrans and animI are set by the constructor's calls, so they are not null here. Both are
	 * also in allAnims, and the list is then cleared so later calls do not cancel them again.
	 */
	public void clearMyAnimation() {
		animTrans.cancel();
		animI.cancel();
		for (AnimatorSet set : allAnims) {
			set.cancel();
		}
		allAnims.clear();
	}

	public void runAnimationFade(View view, float val1, float val2,
			int duration, int startDelay) {

		// Each call creates a new set and overwrites animI; earlier sets can still be reached
		// through allAnims.
		animI = new AnimatorSet();
		ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha",
				new float[] { val1, val2 });
		animI.play(fadeAnim);
		animI.setDuration(duration);
		animI.setStartDelay(startDelay);
		allAnims.add(animI);
		animI.start();
	}

	public void runAnimationTrans(View view, String Axis, int duration,
			int startDelay, float val1, float val2) {

		animTrans = new AnimatorSet();
		// The property name is passed to ObjectAnimator as given: "y" animates the view's y
		// position from val1 to val2 in pixels.
		ObjectAnimator transAnim = ObjectAnimator.ofFloat(view, Axis,
				new float[] { val1, val2 });
		animTrans.play(transAnim);
		animTrans.setDuration(duration);
		animTrans.setStartDelay(startDelay);
		allAnims.add(animTrans);
		animTrans.start();
	}
}
