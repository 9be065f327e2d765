/*
 * Shows a static screen: it inflates the layout, sets bitmap backgrounds on the root and its first
 * child, attaches the root, requests garbage collection and then starts a narration clip. A
 * destroy listener registered afterwards releases the media player and then disposes the child
 * views.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc01;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public Bitmap img1, img2, img3, img4, img5;
	public View bg;
	public ImageView gbmicrobe;
	public static MediaPlayer mp;
	public ImageView tabInj, tabScene, tabBot;
	public View tabB;
	public Handler handler = new Handler();
	public Runnable audioThread = null;
	public ViewPager myPagerMain;
	public static float prevTouch;
	public static boolean childPagePopup;

	public CustomView(Context context) {
		super(context);

		mInflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l02_t03_sc01_activity_main, null);
		ResourceUtil.setBackgroundCompat(
				rootContainer,
				new BitmapDrawable(context.getResources(), ResourceUtil
						.getPngBitmap("t01_bg")));
		// getChildAt(0) requires the inflated layout to have at least one child, which receives
		// the foreground image as its background.
		ResourceUtil.setBackgroundCompat(
				rootContainer.getChildAt(0),
				new BitmapDrawable(context.getResources(), ResourceUtil
						.getPngBitmap("t2_01_img_03")));
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();

		ResourceUtil.playAudio("cbse_g08_s02_l02_t03_sc01_audio25");
		// on screen Destroy called Dispose

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				// The player is released before disposeAll runs, so audio stops before the views
				// are torn down.
				ResourceUtil.releaseMediaPlayer();
				disposeAll();

			}
		});

	}
}
