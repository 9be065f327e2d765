/*
 * Builds an animated screen. It inflates a layout, sets a background bitmap and image assets, and
 * adds a rotating dashed circle. It also scatters small dot images randomly inside three container
 * layouts and fades two of those containers in. The constructor runs the whole setup in order.
 * createNutients calls getRandomPosInCircle once per dot for its position. alphaAnimation reveals
 * a container, and setAudioHandler starts narration after a short delay. A screen-destroy listener
 * disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc09;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.widget.MkImageView;

public class CustomView extends DisposableRelativeLayout {
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public Context context;
	public float scWidth, scHeight;
	public double scale = 1.0;
	/**
	 * Paired by index with imgNames, so both arrays must keep the same length and order.
	 */
	public int[] imgIds = { R.id.t39img1, R.id.t39rightImg, R.id.t39leftImg, R.id.t39leftImg4, R.id.t39leftImg5 };
	/**
	 * Two ids share the same asset name, so those two views show the same picture.
	 */
	public String[] imgNames = { "t3_08_img_06", "t3_08_img_02", "t3_08_img_01", "t3_08_img_03", "t3_08_img_03" };

	public CustomView(Context context) {
		super(context);
		this.context = context;

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l01_t03_sc09, null);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Integer half of the screen size, used only to place the label. For example, 1080 px wide
		// gives 540.
		scWidth = (dm.widthPixels) / 2;
		scHeight = (dm.heightPixels) / 2;
		this.addView(rootContainer);

		// The background is applied to the inflated layout's first child, not to the root
		// container itself.
		Bitmap bg = ResourceUtil.getPngBitmap("t3_08_img_07");
		BitmapDrawable bgDrawable = new BitmapDrawable(context.getResources(), bg);
		ResourceUtil.setBackgroundCompat(rootContainer.getChildAt(0), bgDrawable);

		// the helper returns the next index to use
		for (int i = 0; i < imgIds.length;) {
			MkImageView image = (MkImageView) rootContainer.findViewById(imgIds[i]);
			i = ViewHelper.setImageFromAssetSum(imgNames[i], image, i, 1);
		}
		// The cast to GradientDrawable in the next steps requires dash_circle to be a shape
		// drawable.
		ImageView dashCircle = (ImageView) rootContainer.findViewById(R.id.dottedCircle);
		dashCircle.setBackgroundResource(R.drawable.dash_circle);
		GradientDrawable g = (GradientDrawable) dashCircle.getBackground();
		int dashGap = ResourceUtil.getDpAsPixelX(5);
		// Draws a translucent dashed outline: 2dp stroke, 8dp dashes and 5dp gaps, each converted
		// to pixels.
		g.setStroke(ResourceUtil.getDpAsPixelX((2)), Color.parseColor("#30000000"), ResourceUtil.getDpAsPixelX(8), dashGap);
		Rect rect = new Rect();
		g.getPadding(rect);

		GradientDrawable cropDrawable = (GradientDrawable) ((TextView) rootContainer.findViewById(R.id.crop1))
				.getBackground();
		cropDrawable.setCornerRadius(ResourceUtil.getDpAsPixelX((15)));
		GradientDrawable seasonDrawable = (GradientDrawable) ((TextView) rootContainer.findViewById(R.id.season1))
				.getBackground();
		seasonDrawable.setCornerRadius(ResourceUtil.getDpAsPixelX((15)));
		rect.set(dashGap, dashGap, dashGap, dashGap);

		RotateAnimation rotate = new RotateAnimation(0f, 360f, 182, 182);
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setDuration(12000);
		rotate.start();

		// This loaded animation is the one attached to the dashed circle, so the circle keeps
		// spinning.
		Animation animRotate = AnimationUtils.loadAnimation(context, R.anim.rotate_indefinite);
		dashCircle.startAnimation(animRotate);

		// Each dot is 13dp square. Half that size is passed on as the scale factor for the random
		// spread.
		int nutrientsSize = ResourceUtil.getDpAsPixelX(13);
		int nutrientsSizeHalf = nutrientsSize / 2;
		RelativeLayout nutrLayout = (RelativeLayout) rootContainer.findViewById(R.id.nutrients);
		// Places 10 dots around (76dp, 80dp). The two range arguments are those same coordinates
		// minus two dot sizes (26dp).
		createNutients(nutrLayout, 10, ResourceUtil.getDpAsPixelX(76),
				ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(76) - nutrientsSize * 2,
				ResourceUtil.getDpAsPixelX(80) - nutrientsSize * 2, nutrientsSizeHalf);

		// nutrLayout now refers to nutrients1, so the fade at the end applies to nutrients1 and
		// not to the first container.
		nutrLayout = (RelativeLayout) rootContainer.findViewById(R.id.nutrients1);
		createNutients(nutrLayout, 20, ResourceUtil.getDpAsPixelX(116),
				ResourceUtil.getDpAsPixelX(65), ResourceUtil.getDpAsPixelX(116) - nutrientsSize * 2,
				ResourceUtil.getDpAsPixelX(65) - nutrientsSize * 2, nutrientsSizeHalf);

		final RelativeLayout nutrLayout1 = (RelativeLayout) rootContainer.findViewById(R.id.nutrients3);
		createNutients(nutrLayout1, 10, ResourceUtil.getDpAsPixelX(76),
				ResourceUtil.getDpAsPixelX(37), // Y
				ResourceUtil.getDpAsPixelX(76) - nutrientsSize * 2,
				ResourceUtil.getDpAsPixelX(37) - nutrientsSize * 2, nutrientsSizeHalf);

		// Both containers fade in only after a 5000 ms start offset.
		alphaAnimation(nutrLayout, 5000);
		alphaAnimation(nutrLayout1, 5000);

		View labelImg = rootContainer.findViewById(R.id.label);
		// With a 1080 x 1920 screen, the label sits at (430, 910).
		labelImg.setX(scWidth - 110);
		labelImg.setY(scHeight - 50);
		setAudioHandler("cbse_g08_s02_l01_t3sc9_audio");

		ResourceUtil.forceGcAndNotify();
		// On screen destroy, child resources are disposed and any playing audio is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * The container is made visible only when the fade actually begins, which is after the offset.
	 */
	public void alphaAnimation(final RelativeLayout nutrContainer, long offset) {
		AlphaAnimation alphaAnim = ViewHelper.createAlphaAnimation(0, 1, 2000);
		alphaAnim.setStartOffset(offset);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				nutrContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		nutrContainer.startAnimation(alphaAnim);
	}

	/**
	 * Adds `children` new ImageViews, each 13dp square with the same bitmap, at random positions.
	 * A zero or negative count adds nothing.
	 */
	public void createNutients(RelativeLayout nutrLayout, int children, float x, float y, int hDiff, int wDiff,
			int nutrientSize) {
		int count = children;
		while (count > 0) {
			int[] pos = getRandomPosInCircle(x, y, hDiff, wDiff, nutrientSize);
			ImageView nutrients = new ImageView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(13),
					ResourceUtil.getDpAsPixelX(13));
			nutrients.setLayoutParams(params);
			nutrients.setImageBitmap(ResourceUtil.getPngBitmap("t3_08_img_03"));
			nutrients.setX(pos[0]);
			nutrients.setY(pos[1]);
			nutrLayout.addView(nutrients);
			count--;
		}
	}

	public int[] getRandomPosInCircle(float x, float y, int placementHeightRange, int placementWidthRange,
			int nutrientSize) {
		double rand = Math.random();
		// random angle in radians
		double t = ((long) (Math.random() * 5.29536135994114E14) - 15549001010L) / 10000.0;
		// Taking the square root of a uniform value spreads points evenly over the area. Because
		// the x and y ranges differ, the region is an ellipse. For example, range 50 and rand 0.5
		// give sqrt(25) = 5, and times a size of 6 that is a 30 px offset, before the cosine is
		// applied.
		double nngggl = Math.sqrt(placementHeightRange * rand) * nutrientSize * Math.cos(t);
		double cccgo = Math.sqrt(placementWidthRange * rand) * nutrientSize * Math.sin(t);
		// Shifts the offsets so they are relative to the given centre point.
		nngggl += x;
		cccgo += y;

		// Truncates the coordinates to whole pixels for setX and setY.
		int[] points = { (int) nngggl, (int) cccgo };
		ViewHelper.newBuilderWithString("diff x:").append((int) nngggl).append("  y:").append((int) cccgo).append(" ")
				.append(x).append(" ").append(y).toString();
		String gapLog = "diff gap:" + nutrientSize + "  placementHeightRange:" + placementWidthRange + " "
				+ Math.sqrt(placementWidthRange * rand) * nutrientSize;
		return points;
	}

	public void playAudio(String audioAsset) {
		ResourceUtil.playAudio(audioAsset);
	}

	/**
	 * Stops any current audio first, then plays audioName after an 800 delay, so clips do not
	 * overlap.
	 */
	public void setAudioHandler(final String audioName) {

		ResourceUtil.releaseMediaPlayer();
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				playAudio(audioName);
			}
		}, 800);

	}
}
