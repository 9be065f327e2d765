/*
 * Builds a slide that inflates its layout into this view, slides the heading and its shadow, plays
 * a narration clip, and scrolls a horizontal strip automatically in two steps. From construction
 * until the second step, every touch on the strip is swallowed. The second step scrolls the strip
 * back to the start and then lets the user scroll freely. Both steps are posted on one Handler.
 * The screen-destroy listener removes both steps so neither fires after teardown, then disposes
 * the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc27;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_04_01_01_bfinal extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public ImageView refbuttont3_03_04_01_01_b, MammalsImgVw, BirdsImgVw, ReptileImgVw,
			AmphibionsImgVw, fishImgVw;

	public HorizontalScrollView scroll1;
	public Handler scrollHandler;
	public Runnable scrollRunnable, scrollRunnable1;

	public CustomViewt3_03_04_01_01_bfinal(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null parent and attached by addView below, so later
		// findViewById calls on this view can reach its children.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l07_t3_03_04_01_01_bfinal, null);
		this.addView(rootcontainer);

		// The heading and its shadow get identical arguments so they move together, offset by -100
		// dp converted to pixels.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY",
				new float[] { 0f, ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY",
				new float[] { 0f, ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);

		ResourceUtil.playAudio("cbse_g09_s02_l07_t3_03_04_01_01_c_114");

		scroll1 = (HorizontalScrollView) rootcontainer
				.findViewById(R.id.scroll1t3_03_04_01_01_b);

		scrollHandler = new Handler();
		// Block user scrolling until the automatic scroll demo has finished
		scroll1.setOnTouchListener(new View.OnTouchListener() {
			// Returning true consumes every touch, so the scroll view never sees a drag and only
			// the animator changes scrollX.
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		scrollRunnable = new Runnable() {

			@Override
			public void run() {
				// Animates scrollX from 0 to 1724 dp, converted to pixels, over 1000 ms;
				// HorizontalScrollView clamps scrollX to its content width, so a shorter strip
				// stops at its end.
				ObjectAnimator.ofInt(scroll1, "scrollX",
						new int[] { ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(1724) })
						.setDuration(1000).start();
			}
		};
		// Runs 1500 ms after construction and ends at about 2500 ms, which leaves the strip at its
		// far end for about a second before the return scroll posted at 3500 ms.
		scrollHandler.postDelayed(scrollRunnable, 1500);

		scrollRunnable1 = new Runnable() {

			@Override
			public void run() {
				ObjectAnimator.ofInt(scroll1, "scrollX",
						new int[] { ResourceUtil.getDpAsPixelX(1724), ResourceUtil.getDpAsPixelX(0) })
						.setDuration(1000).start();
				// A listener that returns false hands touches back to the scroll view, and it is
				// installed as the return animation starts, so the user can already touch during
				// that last 1000 ms.
				scroll1.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						return false;
					}
				});
			}
		};
		scrollHandler.postDelayed(scrollRunnable1, 3500);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				// Pending runnables are removed first so neither animates a view that is being
				// disposed.
				scrollHandler.removeCallbacks(scrollRunnable);
				scrollHandler.removeCallbacks(scrollRunnable1);
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
}
