/*
 * Builds one animated screen by inflating a layout into itself and fetching one panel and two
 * images. The lithium and fluorine images each grow from nothing, and the panel fades in after a
 * delay. Seven circles are drawn in one horizontal line, with the fourth filled and slightly
 * larger. An audio clip then starts. A screen-destroy listener registered with ResourceUtil
 * disposes the views and releases the media player when the screen goes away.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc06;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_02_a4 extends DisposableRelativeLayout {
	public RelativeLayout rootcontainer;
	public LayoutInflater inflator;
	public RelativeLayout relbot1T02_02_a4;
	public ImageView  LiImgVwT02_02_a4, FImgVwT02_02_a4;
	/**
	 * Centres of the seven circles: x steps by 26 from 432 to 588 and y stays at 530, both passed
	 * through ResourceUtil. Field initialisers finish before the constructor body uses them.
	 */
	public int[] inidicatorInitPt1 = { ResourceUtil.getDpAsPixelX(432),
			ResourceUtil.getPixelsForDpX(530) };
	public int[] inidicatorInitPt2 = { ResourceUtil.getDpAsPixelX(458),
			ResourceUtil.getPixelsForDpX(530) };
	public int[] inidicatorInitPt3 = { ResourceUtil.getDpAsPixelX(484),
			ResourceUtil.getPixelsForDpX(530) };
	public int[] inidicatorInitPt4 = { ResourceUtil.getDpAsPixelX(510),
			ResourceUtil.getPixelsForDpX(530) };
	public int[] inidicatorInitPt5 = { ResourceUtil.getDpAsPixelX(536),
			ResourceUtil.getPixelsForDpX(530) };
	public int[] inidicatorInitPt6 = { ResourceUtil.getDpAsPixelX(562),
			ResourceUtil.getPixelsForDpX(530) };
	public int[] inidicatorInitPt7 = { ResourceUtil.getDpAsPixelX(588),
			ResourceUtil.getPixelsForDpX(530) };

	public CustomViewT2_02_a4(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the inflated root's layout_* attributes are ignored, and addView
		// gives it default parameters.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l04_t02_02_a4, null);
		this.addView(rootcontainer);
		relbot1T02_02_a4 = (RelativeLayout) rootcontainer
				.findViewById(R.id.relbot1T02_02_a4);
		relbot1T02_02_a4.setBackground(ResourceUtil.createColorStateDrawable(
				"#890d4e", "#890d4e", 5));
		LiImgVwT02_02_a4 = (ImageView) rootcontainer
				.findViewById(R.id.ivliT02_02_a4);
		LiImgVwT02_02_a4.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_02a01_lithium"));
		FImgVwT02_02_a4 = (ImageView) rootcontainer
				.findViewById(R.id.ivFT02_02_a4);
		FImgVwT02_02_a4.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_02a01_fluorine"));
		// Both images grow over 800, around pivots of 128 px and 133 px from their top-left
		// corners.
		Scale(LiImgVwT02_02_a4, 800, 128, 128);
		Scale(FImgVwT02_02_a4, 800, 133, 133);
		// The panel is set to alpha 0 now and reaches full opacity at 1500 ms, after a 1000 ms
		// delay and a 500 ms fade.
		runAnimationFade(relbot1T02_02_a4, 0f, 1f, 500, 1000, 1);
		// Every circle has radius 7, an outline of width 2, full alpha and id 1. The exception is
		// the fourth, at x 510, which has radius 8 and fill.
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"),
				inidicatorInitPt1, 7, 255, 2f, false);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"),
				inidicatorInitPt2, 7, 255, 2f, false);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"),
				inidicatorInitPt3, 7, 255, 2f, false);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"),
				inidicatorInitPt4, 8, 255, 2f, true);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"),
				inidicatorInitPt5, 7, 255, 2f, false);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"),
				inidicatorInitPt6, 7, 255, 2f, false);
		createCircle(context, rootcontainer, 1, Color.parseColor("#d743f2"),
				inidicatorInitPt7, 7, 255, 2f, false);
		ResourceUtil.playAudio("cbse_g09_s02_l04_t2_02_a2_3");
		
	
		// On destroy, disposeAll runs first, and then the media player started above is released.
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
	 * Static helper that builds a circle, adds it to rel with default layout parameters, sets its
	 * id to layoutId and returns it.
	 */
	public static DrawCircle createCircle(Context context, RelativeLayout rel,
			int layoutId, int color, int[] arcStartPt, float radius,
			int Alpha, float strokeWidth, boolean isFilled) {
		DrawCircle createCircle = new DrawCircle(context, color, arcStartPt,
				radius, Alpha, strokeWidth, isFilled);
		rel.addView(createCircle);
		createCircle.setId(layoutId);
		return createCircle;

	}

	/**
	 * Scales the view from 0 to full size around the absolute pixel pivot (x, y), over time.
	 */
	public void Scale(View view, int time, int x, int y) {
		ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, x, y);
		// duration and fill-after are applied by the helper
		ViewHelper.configureAnimation(scale, time, true);
		view.startAnimation(scale);
	}

	/**
	 * An invisible value of 1 makes the view visible at alpha 0 so it stays hidden during the
	 * delay. Any other value leaves its visibility untouched.
	 */
	public void runAnimationFade(final View view, float from, float to,
			int duration, int startDelay, int invisible) {

		if (invisible == 1) {
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0);
		}

		AnimatorSet animatorSet = new AnimatorSet();

		// The animator drives setAlpha by property name. The set's duration and start delay apply
		// to this single child.
		ObjectAnimator bounceAnim = ObjectAnimator.ofFloat(view, "alpha", from,
				to);
		animatorSet.play(bounceAnim);
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(startDelay);
		animatorSet.start();
	}

}
