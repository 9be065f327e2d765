/*
 * Shows a two-panel screen with a caption: the left and right panels start invisible and slide in
 * from 400 dp beyond either side while fading in, and the bottom text then rises 60 dp into place.
 * Each entrance runs 800 ms. The panels wait 800 ms and the text waits 1600 ms, so the text moves
 * only after the panels have settled. A screen-destroy listener disposes the views and releases
 * the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc04;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public RelativeLayout relativeLayoutKEvsVelocity, relativeLayoutKEvsMass;
	public RelativeLayout relativeLayoutExplanation;

	public CustomView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l10_t02_sc_t4_1, null);

		addView(rootContainer);

		RelativeLayout left = (RelativeLayout) findViewById(R.id.left);
		RelativeLayout right = (RelativeLayout) findViewById(R.id.right);
		TextView bottom = (TextView) findViewById(R.id.bottomText);

		// Alpha starts at 0 so nothing shows during the start delays before animSet fades each
		// view in.
		bottom.setAlpha(0);
		left.setAlpha(0);
		right.setAlpha(0);

		// Arguments are x from/to, y from/to, alpha from/to, duration and delay. For example, the
		// left panel starts 400 dp to the left, ends at its laid-out position, and fades from 0 to
		// 1.
		animSet(left, ResourceUtil.getPixelsForDpX(-400), 0, 0, 0, 1, 1, 800,
				800);
		animSet(right, ResourceUtil.getPixelsForDpX(400), 0, 0, 0, 1, 1, 800,
				800);
		animSet(bottom, 0, 0, ResourceUtil.getPixelsForDpX(60), 0, 1, 1, 800,
				1600);
		ResourceUtil
				.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

					@Override
					public void onScreenDestroy() {
						disposeAll();
						ResourceUtil.releaseMediaPlayer();
					}
				});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Fades the view from transparent to opaque over 500 ms after a 1000 ms start offset;
	 * setFillAfter keeps it opaque once the animation ends.
	 */
	public void alpha(View v, int delay) {
		AlphaAnimation a = new AlphaAnimation(0, 1.0f);
		a.setDuration(500);
		a.setFillAfter(true);
		a.setStartOffset(1000);
		v.setVisibility(View.VISIBLE);
		v.setAnimation(a);
	}

	/**
	 * Starts three animations on the view with one shared duration and delay: alpha from al1 to
	 * al2, translationY from ty1 to ty2 and translationX from tx1 to tx2. Passing an offset first
	 * and 0 second moves the view back to where the layout placed it.
	 */
	public void animSet(View view, int tx1, int tx2, int ty1, int ty2,
			float al1, float al2, int dur, int delay) {

		ObjectAnimator xyAnim;
		xyAnim = ObjectAnimator.ofFloat(view, "alpha", al1, al2);
		xyAnim.setDuration(dur);
		xyAnim.setStartDelay(delay);
		xyAnim.start();

		ViewHelper.playFloatWithDelay(view, "translationY", new float[] { ty1,
				ty2 }, dur, delay);
		ViewHelper.playFloatWithDelay(view, "translationX", new float[] { tx1,
				tx2 }, dur, delay);

	}

}
