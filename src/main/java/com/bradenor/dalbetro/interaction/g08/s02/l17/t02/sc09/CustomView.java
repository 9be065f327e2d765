/*
 * Shows an animated screen: it inflates a layout, paints its image views with PNG bitmaps, plays
 * one narration clip and fades parts in one after another. The constructor runs these steps in
 * order, because loadContainer needs the inflated layout attached and the fades need the fields it
 * fills. fadeInAnim chains itself through its tag k, with each ending fade starting the next. A
 * destroy listener frees the views and the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc09;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	/**
	 * Every view field stays null until the constructor inflates the layout and loadContainer
	 * looks the views up.
	 */
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public RelativeLayout totallayout;
	public RelativeLayout wetherlayout;
	public RelativeLayout transmitlayout;
	public RelativeLayout remotelayout;
	public RelativeLayout telelayout;
	public RelativeLayout sattxtrellayout;
	public ImageView wetherimgview;
	public ImageView transmitimgview;
	public ImageView remoteimgview;
	public ImageView teleimgview;
	public ImageView earthimgview;
	public ImageView sateliteimgview;
	public ImageView satelitepathimgview;

	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater)context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent drops the layout root's own layout parameters, so addView
		// attaches it with default ones.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l17_t02_sc09, null);
		addView(rootContainer);
		loadContainer();
		playMyAudio(1, "cbse_g08_s02_l17_02_sc07_8");
		// Tag -10 matches no branch in the end callback, so the satellite fade stops by itself;
		// tag 10 on the path image starts the chain.
		fadeInAnim(-10, sateliteimgview, 0.0f, 1.0f, 500, 10);
		fadeInAnim(10, satelitepathimgview, 0.0f, 1.0f, 500, 100);
		// When the screen is destroyed, this frees the layout's resources through disposeAll and
		// then releases the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		// Marks the screen as loaded once its listener is set, so the browse's paging takes it on.
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Fades view from alpha f to g over d ms after an s ms delay, then uses tag k to pick the next
	 * fade. Tracing from the path image: tag 10 ends after about 100+500 = 600 ms. Tag 100 then
	 * takes 100+500 more. Tag 101 waits 2300 ms and fades for 1000 ms. Tags 102, 103 and 104 each
	 * wait 1000 ms and fade for 1000 ms, and 104 has no follower.
	 */
	@SuppressLint("NewApi")
	private void fadeInAnim(final int k, final View view, float f, float g,
			final int d, int s) {

		AlphaAnimation anim = new AlphaAnimation(f, g);
		anim.setDuration(d);
		anim.setStartOffset(s);
		anim.setFillAfter(true);
		// The view's own alpha multiplies with the animated value, so it is reset to 1 here;
		// otherwise a panel dimmed to 0.1 would end at 0.1 instead of 1.0.
		view.setAlpha(1.0f);
		view.startAnimation(anim);

		anim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

				if (k == 10) {
					fadeInAnim(100, sattxtrellayout, 0.0f, 1.0f, 500, 100);
				} else if (k == 100) {
					fadeInAnim(101, wetherlayout, 0.1f, 1.0f, 1000, 2300);
				} else if (k == 101) {
					fadeInAnim(102, telelayout, 0.1f, 1.0f, 1000, 1000);
				} else if (k == 102) {
					fadeInAnim(103, transmitlayout, 0.1f, 1.0f, 1000, 1000);
				} else if (k == 103) {
					fadeInAnim(104, remotelayout, 0.1f, 1.0f, 1000, 1000);
				}
			}
		});
	}

	@SuppressLint("NewApi")
	private void loadContainer() {
		// findViewById reaches these ids only because the inflated root was added to this view
		// first.
		totallayout = (RelativeLayout) findViewById(R.id.totallayout);
		Bitmap bmpbaseimg = ResourceUtil
				.getPngBitmap("t2_08_08");
		BitmapDrawable bmpbasedrawble = new BitmapDrawable(getResources(),
				bmpbaseimg);
		ResourceUtil.setBackgroundCompat(totallayout, bmpbasedrawble);

		sattxtrellayout = (RelativeLayout) findViewById(R.id.sattxtrellayout);

		wetherlayout = (RelativeLayout) findViewById(R.id.wetherlayout);
		// The four panels start faint at 0.1, the same alpha their fades begin from, so nothing
		// jumps when each fade starts.
		wetherlayout.setAlpha(0.1f);
		transmitlayout = (RelativeLayout) findViewById(R.id.transmitlayout);
		transmitlayout.setAlpha(0.1f);
		remotelayout = (RelativeLayout) findViewById(R.id.remotelayout);
		remotelayout.setAlpha(0.1f);
		telelayout = (RelativeLayout) findViewById(R.id.telelayout);
		telelayout.setAlpha(0.1f);

		wetherimgview = (ImageView) findViewById(R.id.wetherimageView);
		Bitmap bmp1 = ResourceUtil.getPngBitmap("t2_08_01");
		BitmapDrawable bmpdraw1 = new BitmapDrawable(getResources(), bmp1);
		ResourceUtil.setBackgroundCompat(
				wetherimgview, bmpdraw1);

		transmitimgview = (ImageView) findViewById(R.id.transmitimageView);
		Bitmap bmp2 = ResourceUtil.getPngBitmap("t2_08_02");
		BitmapDrawable bmpdraw2 = new BitmapDrawable(getResources(), bmp2);
		ResourceUtil.setBackgroundCompat(transmitimgview,
				bmpdraw2);

		remoteimgview = (ImageView) findViewById(R.id.remoteimageView);
		Bitmap bmp4 = ResourceUtil.getPngBitmap("t2_08_03");
		BitmapDrawable bmpdraw4 = new BitmapDrawable(getResources(), bmp4);
		ResourceUtil.setBackgroundCompat(
				remoteimgview, bmpdraw4);

		teleimgview = (ImageView) findViewById(R.id.teleimageView);
		Bitmap bmp3 = ResourceUtil.getPngBitmap("t2_08_04");
		BitmapDrawable bmpdraw3 = new BitmapDrawable(getResources(), bmp3);
		ResourceUtil.setBackgroundCompat(
				teleimgview, bmpdraw3);

		earthimgview = (ImageView) findViewById(R.id.earthimgview);
		Bitmap bmp5 = ResourceUtil.getPngBitmap("t2_08_05");
		BitmapDrawable bmpdraw5 = new BitmapDrawable(getResources(), bmp5);
		ResourceUtil.setBackgroundCompat(earthimgview,
				bmpdraw5);

		sateliteimgview = (ImageView) findViewById(R.id.sataliteimgview);
		Bitmap bmp6 = ResourceUtil.getPngBitmap("t2_08_06");
		BitmapDrawable bmpdraw6 = new BitmapDrawable(getResources(), bmp6);
		ResourceUtil.setBackgroundCompat(
				sateliteimgview, bmpdraw6);

		satelitepathimgview = (ImageView) findViewById(R.id.satalitepathimgview);
		Bitmap bmp7 = ResourceUtil.getPngBitmap("t2_08_07");
		BitmapDrawable bmpdraw7 = new BitmapDrawable(getResources(), bmp7);
		ResourceUtil.setBackgroundCompat(
				satelitepathimgview, bmpdraw7);
	}

	private void playMyAudio(int my, String str) {
		// Releases any clip still playing before starting str, and the completion listener
		// releases the player once the clip finishes.
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio(str, new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
	}
}
