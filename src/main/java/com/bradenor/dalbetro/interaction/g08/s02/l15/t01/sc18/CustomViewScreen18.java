/*
 * Plays an animated screen of five coloured boxes with labels and a caption over two chained
 * narration clips. The constructor colours each box and queues a staggered pop-out on its parent,
 * then a fade-in of its label. It also fades in the caption and starts the audio. Every effect is
 * scheduled at construction through start offsets. A screen-destroy listener disposes the views
 * and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc18;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen18 extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;

	/**
	 * The box, label, colour and id arrays are index-aligned, and boxLay and labels have only five
	 * slots.
	 */
	public RelativeLayout[] boxLay;
	public TextView causedTxt;
	public String[] boxColor = { "#795548", "#00897B", "#B71C1C", "#01579B",
			"#BF360C" };
	public int[] boxId = { R.id.earthquakeBox, R.id.tsunamiBox,
			R.id.volcanicBox, R.id.meteroidsBox, R.id.nuclearBox };
	public int[] txtId = { R.id.earthquakeTxt, R.id.tsunamiTxt,
			R.id.volcanicTxt, R.id.meteroidsTxt, R.id.nuclearTxt };
	public TextView[] labels;
	/**
	 * Scratch start offset, overwritten on each loop pass.
	 */
	public int delay;

	public CustomViewScreen18(Context context) {
		super(context);
		boxLay = new RelativeLayout[5];
		labels = new TextView[5];
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l15_t01_sc18, null);
		addView(rootContainer);

		causedTxt = (TextView) rootContainer.findViewById(R.id.causedTxt);

		int i;
		for (i = 0; i < boxId.length; i++) {
			labels[i] = (TextView) rootContainer.findViewById(txtId[i]);
			boxLay[i] = (RelativeLayout) rootContainer.findViewById(boxId[i]);
			final View parent = (View) boxLay[i].getParent();
			boxLay[i].setBackground(ResourceUtil.createColorStateDrawable(
					boxColor[i], boxColor[i], 4));
			// Two quick entries are followed by a later group: i=0 gives 500 ms, i=1 1000, i=2
			// 7000, i=3 8500, i=4 10000.
			if (i < 2) {
				delay = (i * 500) + 500;
			} else {
				delay = (i * 1500) + 4000;
			}
			animatePopOutEffect(parent, delay);
			// Each label slides down from 20 dp above as it fades in over 200 ms, starting 400 ms
			// after its box begins.
			transFade(labels[i], 0f, 1f, 0, 0, ResourceUtil
					.getPixelsForDpX(-20), 0, 200, delay + 400);

		}

		// The caption appears at 6000 ms, between the second and third boxes.
		transFade(causedTxt, 0.0f, 1.0f, 0, 0, 0, 0, 500, 6000);

		ResourceUtil.forceGcAndNotify();

		ResourceUtil
				.playAudio(
						"cbse_g08_s02_l15_t01_sc18_vo1",
						new android.media.MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								ResourceUtil
										.playAudio("cbse_g08_s02_l15_t01_sc18_vo2");

							}
						});
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {

				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Grows the view from zero to 110% over 500 ms about the fixed pixel pivot (93, 88) and holds
	 * that scale. A 250 ms shrink to 85% is offset to delayTime + 500, so it begins as the pop-out
	 * ends.
	 */
	private void animatePopOutEffect(View immuneSys, int delayTime) {
		ScaleAnimation popOutScale = new ScaleAnimation(0f, 1.1f, 0f, 1.1f, 93,
				88);
		popOutScale.setDuration(500);
		popOutScale.setStartOffset(delayTime);
		popOutScale.setFillAfter(true);

		ScaleAnimation bounceAnim = new ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f,
				93, 88);
		bounceAnim.setDuration(250);
		AnimationSet alphaAnimSet = ViewHelper.alphaOffsetAnimationSet(
				bounceAnim, delayTime + 500, true, false);
		ViewHelper.addTwoAndStart(
				alphaAnimSet, popOutScale, bounceAnim, immuneSys,
				alphaAnimSet);
	}

	/**
	 * Translate and alpha share one duration and start offset, and fillAfter keeps the view at its
	 * end state instead of snapping back.
	 */
	public void transFade(View view, float from_alpha, float to_alpha,
			int startx, int endx, int starty, int endy, final int duration,
			final int startOff) {
		TranslateAnimation trans = new TranslateAnimation(startx, endx, starty,
				endy);
		AlphaAnimation alp = new AlphaAnimation(from_alpha, to_alpha);

		AnimationSet set = ViewHelper.createAnimationSet(true, alp, trans);
		set.setStartOffset(startOff);
		set.setDuration(duration);
		set.setFillAfter(true);
		view.startAnimation(set);

	}

}
