/*
 * Runs a narrated sequence across three overlapping scenes held in the view fields that
 * loadContainer fills. First the moon panel fades in, then slides left while the satellite panel
 * grows in. When the first clip ends, the first scene fades out and a second fades in, where the
 * rocket image shrinks from double size. That scene then gives way to a third, whose path images
 * fade in: four together, the last one later. Each step starts from an animation end or audio
 * completion listener, and the int type passed to each helper picks what, if anything, follows.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc08;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;

	public RelativeLayout totallayout1, totallayout3, totalleyout2,
			moonlayout, satellitelayout, rocketlayout;
	public RelativeLayout totalimgview;
	public ImageView moonimgview, satelliteimgview, totallayout3imgview,
			rocketimgview, earthimgview, path1imgview, path2imgview,
			path3imgview, path4imgview, path5imgview, artsatimgview1,
			artsatimgview2, moon2imgview, artsatimgview3;

	public RelativeLayout moon2layout;

	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater
				.inflate(R.layout.cbse_g08_s02_l17_t02_sc08, null);
		addView(rootContainer);
		loadContainer();
		// The first clip and the moon fade start together. The fade's end (type 1) drives the moon
		// and satellite motion without waiting for the clip.
		playMyAudio(1, "cbse_g08_s02_l17_02_sc07_7a");

		fadeInAnim(1, moonlayout, 0, 1, 1000, 0);
		
		// On screen teardown, dispose this view's contents and release the shared media player.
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
	 * Outlines v with a 2 dp stroke in half-transparent cyan on a GradientDrawable from
	 * ViewHelper, sized from width and height in dp converted to pixels. For example, 430 and 430
	 * give a square 430 dp on each side.
	 */
	private void drawstrokRect(View v, int width, int height) {
		GradientDrawable shape = ViewHelper.createGradientDrawable(0, 0);
		shape.setStroke(ResourceUtil.getDpAsPixelX(2),
				Color.parseColor("#8000ffff"));
		shape.setSize(ResourceUtil.getDpAsPixelX(width),
				ResourceUtil.getPixelsForDpX(height));
		ResourceUtil.setBackgroundCompat(v, shape);
	}

	/**
	 * Fades v from fromAloha to toAloha over duration ms after startOffset ms, and holds the final
	 * alpha. On end, type 1 moves the moon and grows the satellite, type 4 reveals paths 1, 2, 3
	 * and 5, and type 8 (the path 5 fade) reveals path 4. Any other type stops there.
	 */
	private void fadeInAnim(final int type, View v, float fromAloha,
			float toAloha, int duration, int startOffset) {
		AlphaAnimation animation = new AlphaAnimation(fromAloha, toAloha);
		animation.setDuration(duration);
		animation.setStartOffset(startOffset);
		animation.setFillAfter(true);
		v.startAnimation(animation);

		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (type == 1) {
					// The moon panel slides 230 dp left over 1000 ms. The satellite panel scales
					// from nothing to full size about the pixel pivot (220 dp, 225 dp) over 1500
					// ms. Both start 2000 ms after the fade ends.
					translate(101, moonlayout, 0,
							ResourceUtil.getPixelsForDpX(-230), 0, 0, 1000,
							2000);

					zoomInOut(102, satellitelayout, 0, 1, 0, 1,
							ResourceUtil.getPixelsForDpX(220),
							ResourceUtil.getPixelsForDpX(225), 1500, 2000);

				} else if (type == 4) {
					// Reveal the orbit paths
					fadeInAnim(5, path1imgview, 0, 1, 1000, 1000);
					fadeInAnim(6, path2imgview, 0, 1, 1000, 1000);
					fadeInAnim(7, path3imgview, 0, 1, 1000, 1000);
					fadeInAnim(8, path5imgview, 0, 1, 1000, 1000);
				} else if (type == 8) {
					// Path 5's fade ends 2000 ms after the third scene has faded in, so path 4
					// starts fading 4000 ms after that point and is fully shown at 5000 ms.
					fadeInAnim(9, path4imgview, 0, 1, 1000, 2000);
				}
			}
		});
	}

	/**
	 * Fills v with a vertical gradient from the first color at the bottom to black at the top.
	 */
	private void gradientBack(View v) {
		int[] color = new int[] { -15400690, Color.BLACK };
		GradientDrawable shape;
		shape = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, color);
		ResourceUtil.setBackgroundCompat(v, shape);
	}

	/**
	 * Looks up each view the animations use and sets its background. It has to run before any fade
	 * or audio callback, since they all read these fields.
	 */
	private void loadContainer() {

		totallayout1 = (RelativeLayout) findViewById(R.id.totallayout);
		totalimgview = (RelativeLayout) findViewById(R.id.totalimgview);
		gradientBack(totalimgview);

		moonlayout = (RelativeLayout) findViewById(R.id.moonlayout);
		// The moon and satellite panels get the same 430 by 430 dp outline; the rocket panel's
		// outline is wider, at 736 by 430.
		drawstrokRect(moonlayout, 430, 430);
		moonimgview = (ImageView) findViewById(R.id.moonimgview);
		ResourceUtil.setBackgroundCompat(moonimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_07_01")));

		satellitelayout = (RelativeLayout) findViewById(R.id.satellitelayout);
		drawstrokRect(satellitelayout, 430, 430);
		satelliteimgview = (ImageView) findViewById(R.id.satelliteimgview);
		ResourceUtil.setBackgroundCompat(satelliteimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_07_02")));

		totallayout3 = (RelativeLayout) findViewById(R.id.totallayout3);
		totallayout3imgview = (ImageView) findViewById(R.id.totallayout3imgview);
		gradientBack(totallayout3imgview);

		rocketlayout = (RelativeLayout) findViewById(R.id.rocketlayout);
		drawstrokRect(rocketlayout, 736, 430);
		rocketimgview = (ImageView) findViewById(R.id.rocketimgview);
		ResourceUtil.setBackgroundCompat(rocketimgview, new BitmapDrawable(
				getResources(),
				ResourceUtil.getPngBitmap("t2_07_13")));

		totalleyout2 = (RelativeLayout) findViewById(R.id.totallayout2);
		ResourceUtil.setBackgroundCompat(totalleyout2, new BitmapDrawable(
				getResources(),
				ResourceUtil.getPngBitmap("t2_08_08")));

		earthimgview = (ImageView) findViewById(R.id.earthimgview);
		ResourceUtil.setBackgroundCompat(earthimgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_07_03")));
		path1imgview = (ImageView) findViewById(R.id.path1imgview);
		ResourceUtil.setBackgroundCompat(path1imgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_07_08")));
		path2imgview = (ImageView) findViewById(R.id.path2imgview);
		ResourceUtil.setBackgroundCompat(path2imgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_07_09")));
		path3imgview = (ImageView) findViewById(R.id.path3imgview);
		ResourceUtil.setBackgroundCompat(path3imgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_07_10")));
		path4imgview = (ImageView) findViewById(R.id.path4imgview);
		ResourceUtil.setBackgroundCompat(path4imgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_07_12")));
		path5imgview = (ImageView) findViewById(R.id.path5imgview);
		ResourceUtil.setBackgroundCompat(path5imgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_07_11")));
		moon2imgview = (ImageView) findViewById(R.id.moon2imgview);
		ResourceUtil.setBackgroundCompat(moon2imgview, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_07_07")));

		artsatimgview2 = (ImageView) findViewById(R.id.artsatimgview1);
		ResourceUtil.setBackgroundCompat(artsatimgview2, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_07_05")));
		artsatimgview2 = (ImageView) findViewById(R.id.artsatimgview2);
		ResourceUtil.setBackgroundCompat(artsatimgview2, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_07_04")));
		artsatimgview2 = (ImageView) findViewById(R.id.artsatimgview3);
		ResourceUtil.setBackgroundCompat(artsatimgview2, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_07_06")));

		moon2layout = (RelativeLayout) findViewById(R.id.moonrellayout);

	}

	/**
	 * Releases the shared player, then plays file. On completion it frees the finished player. For
	 * type 1 only, it also fades the first scene out and the second in over 500 ms after 100 ms,
	 * starts the rocket zoom, and plays the second clip. The type 2 completion has no follow-up.
	 */
	private void playMyAudio(final int type, String file) {
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio(file, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				if (type == 1) {
					fadeInAnim(-2, totallayout1, 1, 0, 500, 100);
					fadeInAnim(2, totallayout3, 0, 1, 500, 100);

					// The rocket image shrinks from twice its size to normal about the pixel pivot
					// (200, 220) over 4000 ms after 300 ms. Its end (type 101) switches to the
					// third scene.
					zoomInOut(101, rocketimgview, 2, 1, 2, 1, 200, 220, 4000,
							300);

					playMyAudio(2, "cbse_g08_s02_l17_02_sc07_7b");
				}
			}
		});
	}

	/**
	 * Moves v from (fromx, fromy) to (tox, toy) over duration ms after offset ms and holds the end
	 * position. No listener is attached, so nothing chains from it.
	 */
	private void translate(final int type, View v, float fromx, float tox,
			float fromy, float toy, long duration, int offset) {
		TranslateAnimation animation = new TranslateAnimation(fromx, tox,
				fromy, toy);
		animation.setDuration(duration);
		animation.setStartOffset(offset);
		animation.setFillAfter(true);
		v.startAnimation(animation);

	}

	/**
	 * Scales v about the absolute pixel pivot (pvotx, pvoty) and holds the end scale. Only type
	 * 101 chains on end.
	 */
	private void zoomInOut(final int type, View v, float fromX, float toX,
			float fromY, float toY, float pvotx, float pvoty, long time,
			long offset) {
		ScaleAnimation zoom = new ScaleAnimation(fromX, toX, fromY, toY, pvotx,
				pvoty);
		zoom.setDuration(time);
		zoom.setStartOffset(offset);
		zoom.setFillAfter(true);
		v.startAnimation(zoom);
		zoom.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (type == 101) {
					// The second scene fades out while the third fades in, both over 1000 ms after
					// 1000 ms. The third scene's type 4 end then reveals the path images.
					fadeInAnim(3, totallayout3, 1, 0, 1000, 1000);
					fadeInAnim(4, totalleyout2, 0, 1, 1000, 1000);

				}
			}
		});
	}
}
