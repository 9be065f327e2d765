/*
 * Builds the screen by inflating a layout, looking up its views by id into index-aligned arrays,
 * setting bitmap backgrounds, and starting the intro animations and narration. It then creates a
 * ClickListener over the same arrays. The element images get that listener only when the intro
 * narration ends. On screen destroy it disposes its views and releases the media and video
 * players.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc08;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout[] relative = new RelativeLayout[3];
	public TextView[] text = new TextView[3];
	public ImageView[] image = new ImageView[8];
	public ViewAnimation viewAnimation = new ViewAnimation();
	public int relativeId[] = { R.id.parentLayout, R.id.videoLayout,
			R.id.ostImage };
	public int imageId[] = { R.id.backImage, R.id.iron,
			R.id.videoImageBackground, R.id.iron, R.id.copper, R.id.sulphur,
			R.id.carbon, R.id.image3 };
	/**
	 * Both counters start at 1, which is the first-tap value. ClickListener receives copies of
	 * these ints, so later changes stay inside the listener.
	 */
	public int checkValMetal = 1, checkValNonmetal = 1;
	public int textId[] = { R.id.headerText, R.id.ostText, R.id.tapText };

	public String[] drawableString = { "t1_02_07", "t1_02_08", "t1_02_09",
			"t1_02_03", "t1_02_04", "t1_02_01", "t1_02_02", "t1_08_01" };

	public LayoutInflater mInflater;
	public VideoView video;
	/**
	 * Holds one flag per element, in the order iron, copper, sulphur, carbon. The listener clears
	 * the matching entry through this same array.
	 */
	public boolean state[] = { true, true, true, true };
	public ClickListener click;
	public boolean active;
	public RelativeLayout rootContainer;

	/**
	 * The completion callback reads image and click only when it fires, so both must be filled in
	 * by then, even though the constructor starts this audio before setting either.
	 */
	public void playAudio(String key) {
		ResourceUtil.playAudio(key,
				new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				}, new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						// the element images become tappable once the intro audio ends
						for (int i = 3; i <= 6; i++) {
							image[i].setOnClickListener(click);
						}
					}
				});
	}

	public CustomView(Context context) {
		super(context);

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l04_t01_sc02, null);
		addView(rootContainer);
		video = (VideoView) findViewById(R.id.videoView);

		playAudio("cbse_g08_s02_l04_t01_sc08");

		// The entries of relativeId, imageId and textId match relative, image and text by index,
		// so reordering an id array changes what each index means in ClickListener.
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}

		// initialize image id values
		for (int j = 0; j < image.length; j++) {
			image[j] = (ImageView) findViewById(imageId[j]);
		}

		// initialize text id values
		for (int k = 0; k < text.length; k++) {
			text[k] = (TextView) findViewById(textId[k]);
		}

		// for image
		for (int l = 1; l < image.length; l++) {
			ResourceUtil.setBackgroundCompat(image[l], new BitmapDrawable(
					getResources(),
					ResourceUtil.getPngBitmap(drawableString[l])));
		}
		ResourceUtil.setBackgroundCompat(relative[2], new BitmapDrawable(
				getResources(),
				ResourceUtil.getPngBitmap(drawableString[1])));

		// for background
		ResourceUtil.setBackgroundCompat(image[0], new BitmapDrawable(
				getResources(),
				ResourceUtil.getPngBitmap(drawableString[0])));

		// Fades relative[0] in from 0 to 1 over 1000 ms after a 100 ms offset.
		viewAnimation.alphaanimation(relative[0], 1000, 0f, 1f, 1, 100);
		text[2].setText(R.string.tapHeatConductivity);

		// relative[2] and text[2] slide together, using the same offset, duration and delay.
		viewAnimation.transanimation(relative[2], 0, 0,
				0.0f, ResourceUtil.getPixelsForDpX(190), 800, 4000);

		viewAnimation.transanimation(text[2], 0, 0,
				0.0f, ResourceUtil.getPixelsForDpX(190), 800, 4000);

		// image[7] stays visible until the first element tap hides it.
		image[7].setVisibility(View.VISIBLE);

		// Created only after the views are found, because its constructor writes to text[0].
		click = new ClickListener(this, relative, text, image, video, state,
				checkValMetal, checkValNonmetal);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {

				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.releaseVideoPlayer();

			}
		});

		ResourceUtil.forceGcAndNotify();

	}

}
