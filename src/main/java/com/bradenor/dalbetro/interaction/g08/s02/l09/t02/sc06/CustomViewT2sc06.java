/*
 * Builds one animated screen: it inflates a layout, loads six PNG bitmaps into image views, makes
 * them and two captions transparent, then schedules every animation from the constructor and
 * starts a two-clip narration. Each timeline is fixed by start delays measured from construction,
 * so the views appear in a set order: growth images one to four, then the swap to the child image,
 * then the adult image and captions from 8000 ms. The narration advances through a completion
 * listener that releases the shared player before the next clip, and
 * CustomViewT2sc06ScreenListener releases the same player on destroy.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc06;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressLint("NewApi")
@TargetApi(11)
public class CustomViewT2sc06 extends RelativeLayout {

	public ImageView GROWTH1ImgVw, GROWTH2ImgVw, GROWTH3ImgVw,
			GROWTH4ImgVw, GROWTHCHILDImgVw, GROWTHAdultImgVw;

	public TextView humanTxtVw, undergoesTxtVw;

	public LayoutInflater mInflater;

	public RelativeLayout rootSC06, rootContainer;

	/**
	 * Clip ids that playAudio plays in order; currentTrack is the index of the clip playing now.
	 */
	public static String[] audioFileIds = {
			"cbse_g08_s02_l09_t02_f6_vo1",
			"cbse_g08_s02_l09_t02_f6_vo2"
	};
	public int currentTrack = 0;

	@TargetApi(11)
	@SuppressLint("NewApi")
	public CustomViewT2sc06(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootSC06 = (RelativeLayout) mInflater
				.inflate(R.layout.cbse_g08_s02_l09_t02_sc06_activity_main, null);

		rootContainer = (RelativeLayout) findViewById(R.id.rlSc06);
		addView(rootSC06);
		GROWTH1ImgVw = (ImageView) findViewById(R.id.igrow);
		GROWTH2ImgVw = (ImageView) findViewById(R.id.igrow1);
		GROWTH3ImgVw = (ImageView) findViewById(R.id.igrow2);
		GROWTH4ImgVw = (ImageView) findViewById(R.id.igrow3);
		GROWTHCHILDImgVw = (ImageView) findViewById(R.id.ilbodyparts);
		GROWTHAdultImgVw = (ImageView) findViewById(R.id.irbodyparts);
		// All six images and both captions start at alpha 0, so nothing shows until its animator
		// fades it in; every fade-in below starts from 0f.
		GROWTH1ImgVw.setAlpha(0F);
		GROWTH2ImgVw.setAlpha(0F);
		GROWTH3ImgVw.setAlpha(0F);
		GROWTH4ImgVw.setAlpha(0F);
		GROWTHCHILDImgVw.setAlpha(0F);
		GROWTHAdultImgVw.setAlpha(0F);

		humanTxtVw = (TextView) findViewById(R.id.thumanbeings);
		undergoesTxtVw = (TextView) findViewById(R.id.tUNDERGOESSC06);
		undergoesTxtVw.setAlpha(0F);
		humanTxtVw.setAlpha(0F);
		GROWTH1ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_06_01"));
		GROWTH2ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_06_02"));
		GROWTH3ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_06_03"));
		GROWTH4ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_06_04"));
		GROWTHCHILDImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_06_05"));
		GROWTHAdultImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_06_06"));
		// ------ animations for growth images ---

		AnimatorSet firGrow = new AnimatorSet();
		ObjectAnimator GrowFit1 = ObjectAnimator.ofFloat(GROWTH1ImgVw,
				"alpha", 0f, 1f);

		// after(GrowFit1) starts image two only when image one ends, and the set's 1500 ms applies
		// to both, so image one fades in from 0 to 1500 ms and image two from 1500 to 3000 ms.
		firGrow.play(
				ObjectAnimator.ofFloat(GROWTH2ImgVw, "alpha", 0f, 1f)).after(
				GrowFit1);

		firGrow.setDuration(1500);
		firGrow.start();

		AnimatorSet lastGrow = new AnimatorSet();
		ObjectAnimator GrowFit2 = ObjectAnimator.ofFloat(GROWTH3ImgVw,
				"alpha", 0f, 1f);

		lastGrow.play(
				ObjectAnimator.ofFloat(GROWTH4ImgVw, "alpha", 0f, 1f))
				.after(GrowFit2);

		lastGrow.setDuration(2000);
		// With 2000 ms per animator and a 2500 ms delay, image three fades in from 2500 to 4500 ms
		// and image four from 4500 to 6500 ms, so this pair overlaps the end of the first.
		lastGrow.setStartDelay(2500);
		lastGrow.start();

		AnimatorSet lastset = new AnimatorSet();

		ObjectAnimator lastThree4FadeOut = ObjectAnimator.ofFloat(
				GROWTH3ImgVw, "alpha", 1f, 0f);

		ObjectAnimator lastTwo4FadeOut = ObjectAnimator.ofFloat(
				GROWTH4ImgVw, "alpha", 1f, 0f);

		ObjectAnimator lastTwoFadeOut = ObjectAnimator.ofFloat(
				GROWTH2ImgVw, "alpha", 1f, 0f);

		ObjectAnimator lastOneFadeOut = ObjectAnimator.ofFloat(
				GROWTH1ImgVw, "alpha", 1f, 0f);

		ObjectAnimator lastBoyFadeIn = ObjectAnimator.ofFloat(
				GROWTHCHILDImgVw, "alpha", 0f, 1f);

		// with() makes all five start together: at 7500 ms the four growth images fade out over
		// 1000 ms while the child image fades in, all finishing at 8500 ms. The fade-outs begin at
		// 1f, where the earlier sets left them.
		lastset.play(lastTwo4FadeOut)
				.with(lastTwoFadeOut).with(lastThree4FadeOut)
				.with(lastOneFadeOut).with(lastBoyFadeIn);

		lastset.setDuration(1000);
		lastset.setStartDelay(7500);
		lastset.start();

		AnimatorSet lastectay = new AnimatorSet();

		// ViewHelper.playFloatAnimator is given the set, 1000 and 8000, and its return value
		// replaces lastectay, so the later play() calls go into whatever set it returns.
		lastectay = ViewHelper.playFloatAnimator(GROWTHAdultImgVw, "alpha", new float[] { 0f, 1.0f }, lastectay, 1000, 8000);
		lastectay.play(ObjectAnimator.ofFloat(humanTxtVw, "alpha", 0f, 1f));

		// The captions move in opposite directions: humanTxtVw's Y goes from 200 to 230 dp and
		// undergoesTxtVw's from 310 to 280 dp, each converted with getDpAsPixelX.
		lastectay = ViewHelper.playFloatAnimator(humanTxtVw, "Y", new float[] {ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(230)}, lastectay, 500, 8000);

		lastectay.play(ObjectAnimator.ofFloat(undergoesTxtVw, "alpha", 0f, 1f));

		lastectay.play(ObjectAnimator.ofFloat(undergoesTxtVw, "Y",
				new float[] { ResourceUtil.getDpAsPixelX(310), ResourceUtil.getDpAsPixelX(280) }));

		// setDuration on an AnimatorSet applies to each child animator it holds, so everything in
		// this set runs 500 ms; the 8000 ms delay starts it while the child image is still fading
		// in.
		lastectay.setDuration(500);
		lastectay.setStartDelay(8000);
		lastectay.start();

		playAudio();

		ResourceUtil.forceGcAndNotify();

	}
	
	/**
	 * Plays audioFileIds[currentTrack] and chains the next clip from its completion listener.
	 * Trace: currentTrack 0 plays vo1; on completion it becomes 1 and vo2 plays; then it becomes
	 * 2, equal to the length, and the chain stops. currentTrack is never reset, so this method
	 * must not be called again after that, since index 2 would throw.
	 */
	private void playAudio()
	{
		MediaPlayer.OnCompletionListener mcl = new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				// The finished clip's player is released before the index moves on, in the same
				// way the destroy listener releases it.
				ResourceUtil.releaseMediaPlayer();
				currentTrack++;
				
				if(currentTrack<audioFileIds.length)
				{
					playAudio();
				}
			}
		};
		
		ResourceUtil.playAudio(audioFileIds[currentTrack],mcl);
	}
}
