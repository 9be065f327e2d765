/*
 * Runs a screen as three narrated clips, where the end of each clip triggers the next step. The
 * constructor inflates the layout, sets bitmap backgrounds on four images, the lusterLay panel and
 * the header caption, fades the panel in and starts the first clip. Each clip's completion
 * callback in playAudio reads animVal: 1 runs luster(), 2 runs notluster(), and 3 matches neither
 * branch. This shared counter is what keeps the steps in the order luster then notluster.
 * ViewAnimation does the fades, and ResourceUtil loads the bitmaps and plays the audio.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public TextView text[] = new TextView[2];
	/**
	 * image[i] is the view whose id is imageId[i], and the same holds for text and textId.
	 * Reordering one array without its partner changes which bitmap lands on which view.
	 */
	public ImageView image[] = new ImageView[5];
	public int relativeId[] = { R.id.parentLayout, R.id.lusterLay, };
	public int imageId[] = { R.id.backImage, R.id.goldRing, R.id.silverRing,
			R.id.sulphurRock, R.id.carbonRock };
	public int textId[] = { R.id.headerText2, R.id.metalnonmetalText };
	public RelativeLayout relative;
	/**
	 * Step counter read by the completion callback. It is 1 before luster(), 2 after it, and 3
	 * once notluster() has run.
	 */
	public int animVal = 1;
	public int checkValMetal = 1;
	public int checkValNonmetal = 1;
	public ViewAnimation viewAnimation = new ViewAnimation();

	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l04_t01_sc10, null);
		addView(rootContainer);
		playAudio("cbse_g08_s02_l04_t01_sc10");
		// Only relativeId[1] is looked up here; that panel gets the background set below and the
		// opening fade.
		relative = (RelativeLayout) findViewById(relativeId[1]);
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}

		// Each bitmap is wrapped in a BitmapDrawable built with this view's Resources and set as a
		// background. image[0] gets none here.
		Bitmap t1 = ResourceUtil.getPngBitmap("t1_10_02");
		BitmapDrawable t1Img = new BitmapDrawable(getResources(), t1);
		ResourceUtil.setBackgroundCompat(image[1], t1Img);

		t1 = ResourceUtil.getPngBitmap("t1_10_03");
		BitmapDrawable t1Img1 = new BitmapDrawable(getResources(), t1);
		ResourceUtil.setBackgroundCompat(image[2], t1Img1);

		t1 = ResourceUtil.getPngBitmap("t1_10_04");
		BitmapDrawable t1Img2 = new BitmapDrawable(getResources(), t1);
		ResourceUtil.setBackgroundCompat(image[3], t1Img2);

		t1 = ResourceUtil.getPngBitmap("t1_10_05");
		BitmapDrawable t1Img3 = new BitmapDrawable(getResources(), t1);
		ResourceUtil.setBackgroundCompat(image[4], t1Img3);

		t1 = ResourceUtil.getPngBitmap("t1_10_01");
		BitmapDrawable t1Img4 = new BitmapDrawable(getResources(), t1);
		ResourceUtil.setBackgroundCompat(relative, t1Img4);

		t1 = ResourceUtil.getPngBitmap("t1_10_06");
		BitmapDrawable t1Img5 = new BitmapDrawable(getResources(), t1);
		ResourceUtil.setBackgroundCompat(text[0], t1Img5);

		text[0].setText("Lustre");
		
		// Fades the panel from alpha 0 to 1 over 300 ms after a 400 ms delay; mode 1 makes it
		// VISIBLE first.
		viewAnimation.alphaanimation(relative, 300, 0, 1, 1, 400);
		// On screen teardown, disposeAll() runs and the shared media player is released.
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
	 * Second step, run when the first clip completes. It starts clip b, sets metalText on text[1]
	 * and fades image[1], image[2] and text[1] in over 500 ms with no delay. Setting animVal to 2
	 * makes clip b's completion run notluster().
	 */
	public void luster() {

		playAudio("cbse_g08_s02_l04_t01_sc10b");
		text[1].setText(R.string.metalText);
		viewAnimation.alphaanimation(image[1], 500, 0, 1, 1, 0);
		viewAnimation.alphaanimation(image[2], 500, 0, 1, 1, 0);
		viewAnimation.alphaanimation(text[1], 500, 0, 1, 1, 0);
		animVal = 2;

	}

	/**
	 * Third step. It starts clip c, hides image[1] and image[2] through both visibility and view
	 * alpha, fades image[3] and image[4] in over 500 ms after 10 ms, and switches text[1] to
	 * nonmetalText.
	 */
	public void notluster() {

		playAudio("cbse_g08_s02_l04_t01_sc10c");
		image[1].setVisibility(image[1].INVISIBLE);
		image[2].setVisibility(image[2].INVISIBLE);
		image[1].setAlpha(0);
		image[2].setAlpha(0);
		viewAnimation.alphaanimation(image[3], 500, 0, 1, 1, 10);
		viewAnimation.alphaanimation(image[4], 500, 0, 1, 1, 10);
		text[1].setText(R.string.nonmetalText);

	}

	/**
	 * Plays the named clip and starts it as soon as it is prepared; the clip's completion drives
	 * the step sequence.
	 */
	public void playAudio(String path) {
		ResourceUtil.playAudio(path,
				new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();

					}
				}, new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// The finished player is released before the next step starts another
						// clip.
						mp.release();
						if (animVal == 1) {
							ViewHelper
									.newBuilderWithString(
											"check playAudio stop  ").append(
											animVal).toString();
							luster();
							String s2 = "check playAudio stops  " + animVal;

						} else if (animVal == 2) {
							notluster();
							// Set right after notluster() has started clip c, so that clip's
							// completion matches neither branch and the sequence ends.
							animVal = 3;
						}

					}
				});

	}

}
