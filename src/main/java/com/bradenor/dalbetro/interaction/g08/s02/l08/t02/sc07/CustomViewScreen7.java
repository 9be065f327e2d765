/*
 * Builds one lesson screen as a RelativeLayout: it inflates a layout, looks up its image and text
 * views, and schedules timed animations that bring in the plant and animal cell images, their
 * labels, a nucleus label and four lines. A first audio clip starts at once. When that clip
 * completes, a second clip plays and more animations hide the lines and the nucleus label, show
 * ostTxtVw and shrink both cell images. The last animation objects created stay in public fields
 * so ScreenDestroyHandler can cancel them.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc07;

import android.content.Context;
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
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen7 extends RelativeLayout{

	/**
	 * Each helper call overwrites these fields, so they only hold the most recently created
	 * animation of each kind.
	 */
	public AnimationSet transFadeSet;
	public Animation transAnim;
	public Animation fadeAnim;
	public Animation scaleAnim;
	
	public ImageView plantCellImgVw;
	public ImageView animalCellImgVw;

	public TextView animalCellTxtVw;
	public TextView plantCellTxtVw;
	public TextView nucleusTxtVw;
	public TextView ostTxtVw;

	public ImageView line11;
	public ImageView line12;
	public ImageView line21;
	public ImageView line22;

	public Context context;
	public final RelativeLayout rootContainer;

	/**
	 * These hold audio clip names for ResourceUtil.playAudio, not player objects.
	 */
	public String mPlayer1;
	public String mPlayer2;

	public CustomViewScreen7(Context context) {
		super(context);

		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)
		inflater.inflate(R.layout.cbse_g08_s02_l08_t02_sc07, null);
		addView(rootContainer);

		// This must run after addView, because findViewById only searches the children that were
		// added from the inflated layout.
		declareParams();

		// Now doing the layout translations

		transFadeView(animalCellImgVw, 0, 0, 50, 0, 1000,500);
		// The image starts 50 units below its place at alpha 0, then slides up and fades in from
		// 1000 ms to 1500 ms.
		transFadeView(plantCellImgVw, 0, 0, 50, 0, 1000,500);

		// A negative Yfrom makes the labels drop in from above, starting at 2000 ms, after the
		// images have settled.
		transFadeView(animalCellTxtVw, 0, 0, -50, 0, 2000,500);
		transFadeView(plantCellTxtVw, 0, 0, -50, 0, 2000,500);

		fadeView(nucleusTxtVw, 0, 1, 500, 4000);

		// The width grows from 0 to full over 700 ms after a 4500 ms delay, pivoting at x = 255
		// (converted) so the line extends out from that point.
		scaleView(line11, 0f, 1f, 1f, 1f, 700, 4500, 255, 0);
		scaleView(line12, 0f, 1f, 1f, 1f, 700, 4500, 257, 0);

		scaleView(line21, 0f, 1f, 1f, 1f, 700, 4500, 0, 0);
		scaleView(line22, 0f, 1f, 1f, 1f, 700, 4500, 0, 0);

		ResourceUtil.forceGcAndNotify();

		playAudio();

	}

	private void declareParams() {

		plantCellImgVw = (ImageView) findViewById(R.id.imageViewPlantCell);
		animalCellImgVw = (ImageView) findViewById(R.id.imageViewAnimalCell);

		line11 = (ImageView) findViewById(R.id.imageViewLine11);
		line12 = (ImageView) findViewById(R.id.imageViewLine12);

		line21 = (ImageView) findViewById(R.id.imageViewLine21);
		line22 = (ImageView) findViewById(R.id.imageViewLine22);

		plantCellImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_03_02"));
		animalCellTxtVw = (TextView) ViewHelper.setImageAndFindView(
				"t2_03_01", animalCellImgVw, this,
				R.id.textViewAnimalCell);

		plantCellTxtVw = (TextView) findViewById(R.id.textViewPlantCell);
		nucleusTxtVw = (TextView) findViewById(R.id.textViewNucleus);
		ostTxtVw = (TextView) findViewById(R.id.textViewOST);

		mPlayer1 = "cbse_g08_s02_l08_t02_f7a";
		mPlayer2 = "cbse_g08_s02_l08_t02_f7b";

	}

	/**
	 * Runs a slide and a fade together with the same duration; mCurrentPlayTime is the start delay
	 * in milliseconds.
	 */
	private void transFadeView(final View v, final int Xfrom, final int Xto,
			final int Yfrom, final int Yto, final int mCurrentPlayTime,
			final int duration) {
		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(Xfrom),
				ResourceUtil.getDpAsPixelX(Xto), ResourceUtil.getDpAsPixelX(Yfrom),
				ResourceUtil.getDpAsPixelX(Yto));
		transAnim.setDuration(duration);
		transAnim.setStartOffset(mCurrentPlayTime);

		fadeAnim = new AlphaAnimation(0, 1);
		fadeAnim.setDuration(duration);

		// The set is built from fadeAnim with the delay applied, and then both animations are
		// added to it.
		transFadeSet = ViewHelper.offsetAndCreateSet(fadeAnim,
				mCurrentPlayTime, false);
		transFadeSet.addAnimation(transAnim);
		transFadeSet.addAnimation(fadeAnim);

		v.startAnimation(transFadeSet);

	}

	private void fadeView(final View v, final int start, final int finish,
			final int duration, final int startOffset) {
		fadeAnim = new AlphaAnimation(start, finish);
		fadeAnim.setDuration(duration);
		fadeAnim.setStartOffset(startOffset);
		// Fill-after keeps the final alpha, so the view stays visible, or hidden, once the
		// animation ends.
		fadeAnim.setFillAfter(true);
		v.startAnimation(fadeAnim);
	}

	private void scaleView(final View v, final float Xstart, final float Xfinish,
			final float Ystart, final float Yfinish, final int duration,
			final int startOffset, final int scaleFromX, final int scaleFromY) {
		// The pivot is given in absolute pixels, obtained by passing scaleFromX and scaleFromY
		// through getDpAsPixelX.
		scaleAnim = new ScaleAnimation(Xstart, Xfinish, Ystart, Yfinish,
				ResourceUtil.getDpAsPixelX(scaleFromX), ResourceUtil.getDpAsPixelX(scaleFromY));
		scaleAnim.setDuration(duration);
		scaleAnim.setStartOffset(startOffset);
		scaleAnim.setFillAfter(true);
		v.startAnimation(scaleAnim);
	}

	private void clearScreen() {

	}

	private void playAudio() {
		MediaPlayer.OnCompletionListener l = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mPlayer2);
				// The nucleus label fades out 700 ms after the second clip starts.
				fadeView(nucleusTxtVw, 1, 0, 500, 700);

				// With an offset of 0, the lines collapse back to zero width at once, mirroring
				// how they grew.
				scaleView(line11, 1f, 0f, 1f, 1f, 700, 00, 255, 0);
				scaleView(line12, 1f, 0f, 1f, 1f, 700, 00, 257, 0);

				scaleView(line21, 1f, 0f, 1f, 1f, 700, 00, 0, 0);
				scaleView(line22, 1f, 0f, 1f, 1f, 700, 00, 0, 0);

				scaleView(ostTxtVw, 0f, 1f, 0f, 1f, 700, 1500, 100, 50);

				// Both images shrink to 90% over 500 ms from 1500 ms, each around its own pivot,
				// so they make room for ostTxtVw.
				scaleView(animalCellImgVw, 1f, .9f, 1f, .9f, 500, 1500, 0, 373);
				scaleView(plantCellImgVw, 1f, .9f, 1f, .9f, 500, 1500, 439, 333);

			}
		};

		// Everything in the listener waits until the first clip finishes.
		ResourceUtil.playAudio(mPlayer1, l);

	}

}
