/*
 * Builds a screen that reveals three caption-and-text pairs for bulb, LED and compass in turn,
 * then dims the first two pairs and fades in a tick. The constructor inflates the layout, plays
 * narration and styles the captions and layouts. It then schedules every animation with fixed
 * delays, so the whole sequence runs without input. The class carries its own fade-and-slide
 * helper and sets no click listeners.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc03;

import android.content.Context;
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

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public TextView[] text = new TextView[6];
	/**
	 * Indices 0 to 2 are captions and 3 to 5 their texts; the animations below pair index i with i
	 * + 3.
	 */
	public int[] textId = { R.id.bulbCaption, R.id.ledCaption, R.id.compassCaption,
			R.id.bulbText, R.id.ledText, R.id.compassText };
	public RelativeLayout bulbLay, ledLay, compassLay;

	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l14_t01_sc03, null);
		this.addView(rootContainer);
		// Used only for the closing fade-in.
		ImageView tick = (ImageView) findViewById(R.id.tick);
		// Played without a completion callback, since nothing here waits on the narration.
		ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f03");
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}
		bulbLay = (RelativeLayout) findViewById(R.id.bulbLay);
		ledLay = (RelativeLayout) findViewById(R.id.LEDLay);
		compassLay = (RelativeLayout) findViewById(R.id.compassLay);

		for (int i = 0; i < 3; i++) {
			text[i].setBackground(ResourceUtil.createColorStateDrawable(
					"#546f7a", "#546f7a", 6));
		}
		// All three layouts get the same state drawable, with a matching color for both arguments.
		bulbLay.setBackground(ResourceUtil.createColorStateDrawable("#016064",
				"#016064", 6));
		ledLay.setBackground(ResourceUtil.createColorStateDrawable("#016064",
				"#016064", 6));
		compassLay.setBackground(ResourceUtil.createColorStateDrawable(
				"#016064", "#016064", 6));
		// Each caption fades in over 500 ms while sliding up from an 80 dp offset over 600 ms, and
		// its text follows 600 ms later, giving starts at 600 and 1200, 1500 and 2100, then 2400
		// and 3000 ms.
		this.alphaTrans(text[0], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,
				500, 600, 600, 600);
		this.alphaTrans(text[3], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,
				500, 1200, 600, 1200);
		this.alphaTrans(text[1], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,
				500, 1500, 600, 1500);
		this.alphaTrans(text[4], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,
				500, 2100, 600, 2100);
		this.alphaTrans(text[2], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,
				500, 2400, 600, 2400);
		this.alphaTrans(text[5], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,
				500, 3000, 600, 3000);
		// Given 3600, after the last 3000 ms start, this dims the bulb and LED captions, texts and
		// layouts to 0.4 and leaves the compass pair at full opacity.
		this.postThreadDelayed(new Runnable() {
			public void run() {
				text[0].setAlpha(0.4f);
				text[3].setAlpha(0.4f);
				text[1].setAlpha(0.4f);
				text[4].setAlpha(0.4f);
				bulbLay.setAlpha(0.4f);
				ledLay.setAlpha(0.4f);

			}
		}, 3600);
		// Zero translation and a zero time1 make this a plain 500 ms fade-in starting at 4000 ms.
		alphaTrans(tick, 0, 1, 0, 0, 0, 0, 500, 4000, 0, 0);

		// On screen teardown, releases the views and the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Alpha is timed by time and offset, the translation by time1, and offset1 is handed to
	 * ViewHelper with both animations to build the set.
	 */
	public void alphaTrans(View view, float f1, float f2, float x1, float x2,
			float y1, float y2, int time, int offset, int time1, int offset1) {
		AlphaAnimation annimation1 = new AlphaAnimation(f1, f2);
		annimation1.setDuration(time);
		annimation1.setStartOffset(offset);
		TranslateAnimation trans = new TranslateAnimation(x1, x2, y1, y2);
		trans.setDuration(time1);
		AnimationSet animationbulb = ViewHelper.translateAnimationSet(trans,
				offset1, true, annimation1);
		animationbulb.addAnimation(trans);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animationbulb);
	}

}
