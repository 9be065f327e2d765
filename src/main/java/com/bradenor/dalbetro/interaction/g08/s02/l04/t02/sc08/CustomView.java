/*
 * Runs a narrated, timed sequence on one screen: the constructor inflates the layout, starts the
 * first audio clip, loads two bitmaps and binds the views. Each clip's completion starts the next
 * one. When the first clip ends, aluminium() schedules fades, a slide and a moved arrow, all timed
 * from that moment. The field first records which clip has just ended, so the chain stops after
 * the third clip. A screen-destroy listener calls disposeAll and releases the media and video
 * players.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc08;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public TextView[] text = new TextView[5];
	public ImageView[] image = new ImageView[4];
	/**
	 * The loops below fill image[i] through imageId[i] and text[i] through textId[i], so
	 * reordering either id array changes which view each index in this class refers to.
	 */
	public int[] imageId = new int[] { R.id.imageIn, R.id.imageOut, R.id.back, R.id.labelCurveArrow };
	public int[] textId = new int[] { R.id.headerText, R.id.ostText, R.id.sodiumHydroText, R.id.hydrogenText, R.id.nmText };
	public RelativeLayout background;
	/**
	 * Step counter for playAudio: 1 while the first clip plays, 2 during the second, 3 during the
	 * last.
	 */
	public int first = 1;
	public boolean[] state = { true, true, true, true };
	public String[] drawableString = new String[] { "t2_08_04", "t2_02_07", "t2_08_03" };
	public int checkValMetal = 1, checkValNonmetal = 1;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public String[] imageName = new String[] { "t2_06_01_aluminium_sh", "t2_06_02_aluminium_sh" };
	public Drawable[] drawable = new Drawable[2];

	public CustomView(Context context) {
		super(context);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l04_t02_sc08, null);
		addView(rootContainer);
		playAudio("cbse_g08_s02_l04_t02_sc08_first");

		for (int i = 0; i < 2; i++) {
			drawable[i] = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageName[i]));
		}

		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}
		background = (RelativeLayout) findViewById(R.id.background);
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}

		ResourceUtil.setBackgroundCompat(image[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_08")));
		ResourceUtil.setBackgroundCompat(image[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[0])));
		ResourceUtil.setBackgroundCompat(background, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[2])));
		ResourceUtil.setBackgroundCompat(text[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[1])));
		text[0].setText(R.string.basesHeading);
		// The 800 ms fade-in of text[4] starts after a 4400 ms offset, and aluminium() later fades
		// it out again.
		viewAnimation.alphaanimation(text[4], 800, 0, 1, 1, 4400);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.releaseVideoPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Each completion releases its player and then branches on first: 1 runs aluminium(), plays
	 * the second clip and sets 2; 2 sets 3 and plays the third clip; 3 starts nothing more.
	 */
	public void playAudio(String str) {

		ResourceUtil.playAudio(str, new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {

				mp.start();
			}
		}, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				if (first == 1) {
					aluminium();
					playAudio("cbse_g08_s02_l04_t02_sc08_metal");
					first = 2;
				} else if (first == 2) {
					first = 3;
					playAudio("cbse_g08_s02_l04_t02_sc08_aluminium");
				}

			}
		});

	}

	/**
	 * All times are counted from this call, because startOffset and postThreadDelayed both start
	 * counting now: at 100 ms image[0] fades in as text[4] fades out; at 7000 ms text[1] slides
	 * in; at 9400 ms image[0] gives way to image[1]; at 11000 ms text[2] and the arrow appear; at
	 * 12800 ms both fade out; at 13400 ms text[3] and the arrow return at the second position.
	 */
	private void aluminium() {
		state[1] = false;
		image[0].setVisibility(View.VISIBLE);
		image[0].setBackground(drawable[0]);
		image[1].setBackground(drawable[1]);
		viewAnimation.alphaanimation(image[0], 800, 0, 1, 1, 100);
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				viewAnimation.alphaanimation(text[4], 800, 1, 0, 2, 0);
			}
		}, 100);
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				viewAnimation.transanimation(text[1], 0, 0, ResourceUtil.getDpAsPixelX(-200), 0, 800, 0);
			}
		}, 7000);

		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				viewAnimation.alphaanimation(image[0], 800, 1, 0, 2, 0);
				viewAnimation.alphaanimation(image[1], 800, 0, 1, 1, 0);
			}
		}, 9400);
		// x and y each hold two positions for image[3]: index 0 is used from 11000 ms, and index 1
		// after the move at 13400 ms.
		final int[] x = ResourceUtil.getXYByDp(270, 250);
		final int[] y = ResourceUtil.getXYByDp(220, 120);
		text[1].setText(R.string.aluminiumBases);
		image[3].setX(x[0]);
		image[3].setY(y[0]);
		viewAnimation.alphaanimation(text[2], 800, 0, 1, 1, 11000);
		viewAnimation.alphaanimation(image[3], 800, 0, 1, 1, 11000);
		viewAnimation.alphaanimation(text[3], 800, 0, 1, 1, 13400);

		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				viewAnimation.alphaanimation(image[3], 400, 1, 0, 2, 0);
				viewAnimation.alphaanimation(text[2], 800, 1, 0, 2, 0);
			}
		}, 12800);
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				image[3].setX(x[1]);
				image[3].setY(y[1]);
				viewAnimation.alphaanimation(image[3], 800, 0, 1, 1, 0);
			}
		}, 13400);

	}
}
