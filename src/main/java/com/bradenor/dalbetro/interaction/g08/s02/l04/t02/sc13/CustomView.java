/*
 * Builds an animated screen from one inflated layout: three panels, three images, a header and
 * three heading/body text pairs are looked up by id into parallel arrays. The images get PNG
 * backgrounds, and a timed run of slides and fades is scheduled through ViewAnimation. Two
 * narration clips play back to back, with the first field making sure the chaining happens once. A
 * screen-destroy listener disposes the view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc13;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout[] relative = new RelativeLayout[3];
	public TextView[] text = new TextView[7];
	public ImageView[] image = new ImageView[3];
	public int[] relativeId = { R.id.firstLayout, R.id.secondLayout,
			R.id.thirdLayout };
	/**
	 * Indexes pair with drawableString, so image[0] (image3) gets "t2_13_03"; keep both arrays in
	 * the same order.
	 */
	public int[] imageId = { R.id.image3, R.id.image2, R.id.image1 };
	public int[] textId = { R.id.headerExceptions, R.id.heading1,
			R.id.heading2, R.id.heading3, R.id.text1, R.id.text2, R.id.text3 };
	/**
	 * Narration state: 1 until the first clip finishes and the second is started, then 2, which
	 * stops any further chaining.
	 */
	public int first = 1;

	public String[] drawableString = { "t2_13_03", "t2_13_02", "t2_13_01" };
	public ViewAnimation viewAnimation = new ViewAnimation();

	public CustomView(Context c) {
		super(c);
		RelativeLayout r1 = (RelativeLayout) ((LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g08_s02_l04_t02_sc12, null);
		addView(r1);
		for (int i = 0; i < relative.length; i++)
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		for (int i = 0; i < image.length; i++)
			image[i] = (ImageView) findViewById(imageId[i]);
		for (int i = 0; i < text.length; i++)
			text[i] = (TextView) findViewById(textId[i]);
		// The bound 3 matches image.length and drawableString.length; a longer image array would
		// need more drawable names.
		for (int i = 0; i < 3; i++) {
			BitmapDrawable bitmapDrawable = new BitmapDrawable(this
					.getResources(), ResourceUtil
					.getPngBitmap(drawableString[i]));
			ResourceUtil.setBackgroundCompat(image[i], bitmapDrawable);
		}
		// Schedule in ms: the header drops in at 600, the three panels fall from 1000 px above at
		// 1200, 1500 and 1800, then each image and heading fades in at 2700, 3500 and 4300, with
		// its body text rising from 500 px below 200 ms later.
		viewAnimation.transanimation(text[0], 0, 0, -200, 0, 600, 600);
		viewAnimation.transanimation(relative[0], 0, 0, -1000, 0, 500, 1200);
		viewAnimation.transanimation(relative[1], 0, 0, -1000, 0, 500, 1500);
		viewAnimation.transanimation(relative[2], 0, 0, -1000, 0, 500, 1800);

		viewAnimation.alphaanimation(image[0], 500, 0, 1, 1, 2700);
		viewAnimation.alphaanimation(text[1], 500, 0, 1, 1, 2700);
		viewAnimation.transanimation(text[4], 0, 0, 500, 0, 500, 2900);

		viewAnimation.alphaanimation(image[1], 500, 0, 1, 1, 3500);
		viewAnimation.alphaanimation(text[2], 500, 0, 1, 1, 3500);
		viewAnimation.transanimation(text[5], 0, 0, 500, 0, 500, 3700);

		viewAnimation.alphaanimation(image[2], 500, 0, 1, 1, 4300);
		viewAnimation.alphaanimation(text[3], 500, 0, 1, 1, 4300);
		viewAnimation.transanimation(text[6], 0, 0, 500, 0, 500, 4500);

		playAudio("cbse_g08_s02_l04_t02_sc13_first");

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();

				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	public void playAudio(String url) {

		ResourceUtil.playAudio(url,
				new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {

						mp.start();
					}
				}, new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// Trace: the first completion sees first == 1, so it plays the second clip
						// and sets 2; the second completion then only releases its player.
						mp.release();
						// the second narration follows the first one once
						if (first == 1) {
							playAudio("cbse_g08_s02_l04_t02_sc13_second");
							first = 2;
						}

					}
				});
	}
}
