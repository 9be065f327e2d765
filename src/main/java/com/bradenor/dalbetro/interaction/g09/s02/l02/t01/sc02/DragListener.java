/*
 * Handles drag events on the two outer drop containers. When a drag starts over or enters
 * chemicalOuter, it outlines relative[1]; for physicalOuter it outlines relative[0]. When any drag
 * ends, it restores both outlines. On a drop it checks the item code in indexVal[0] against the
 * four codes each container accepts. A match plays the positive sound, hides that container's
 * group of drop images, reveals the matching one, counts the drop in indexVal[1] and hands the
 * next step to dropImages. A mismatch plays the negative sound and slides the dragged image back.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class DragListener implements View.OnDragListener {

	public ImageView dragView;
	public Context context;
	public int dragvalue;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public RelativeLayout[] relative;
	public RelativeLayout[] dropRelative;
	public TextView[] text;
	public ImageView dragImage[];
	public ImageView dropImage[];
	/**
	 * Shared with the LongTouchListener that created this object. Slot 0 holds the code of the
	 * item being dragged (1 to 8), and slot 1 counts correct drops.
	 */
	public int[] indexVal;
	public RelativeLayout bottomtext;
	public Drawable yelloImage;
	public LongTouchListener longTouch;
	public ClickListener click;
	public DisposableRelativeLayout msView;
	public GestureDetector mGestureDetector;

	public DragListener(DisposableRelativeLayout msView, RelativeLayout[] relative,
			ImageView dragImage[], ImageView dropImage[], int[] indexVal,
			RelativeLayout bottomtext, Drawable yelloImage,
			ImageView dragView) {
		this.msView = msView;

		this.relative = relative;
		this.dragImage = dragImage;
		this.dropImage = dropImage;
		this.indexVal = indexVal;
		this.bottomtext = bottomtext;
		this.yelloImage = yelloImage;
		this.dragView = dragView;
		// This listener keeps its own LongTouchListener with its own index array. dropImages
		// attaches it to whichever image comes next.
		longTouch = new LongTouchListener(msView, relative, dragImage,
				dropImage, bottomtext, yelloImage);
	}

	/**
	 * Group 1 hides drop images 0 to 3, the ones revealed by drops on physicalOuter. Group 2 hides
	 * images 4 to 7, the ones revealed on chemicalOuter. Any other value does nothing. Hiding the
	 * group first leaves only the newest image visible in that container.
	 */
	public void hideImages(int group) {
		if (group == 1) {
			dropImage[0].setVisibility(View.INVISIBLE);
			dropImage[1].setVisibility(View.INVISIBLE);
			dropImage[2].setVisibility(View.INVISIBLE);
			dropImage[3].setVisibility(View.INVISIBLE);
		} else if (group == 2) {
			dropImage[4].setVisibility(View.INVISIBLE);
			dropImage[5].setVisibility(View.INVISIBLE);
			dropImage[6].setVisibility(View.INVISIBLE);
			dropImage[7].setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Restores both inner boxes to the resting fill and stroke that CustomView sets, undoing the
	 * outline added at drag start or enter.
	 */
	public void dropText() {
		GradientDrawable mGradientDrawableq = (GradientDrawable) relative[0]
				.getBackground();
		mGradientDrawableq.setColor(Color.parseColor("#071f24"));
		mGradientDrawableq.setStroke(2, Color.parseColor("#035161"));

		GradientDrawable mGradientDrawableq2 = (GradientDrawable) relative[1]
				.getBackground();
		mGradientDrawableq2.setColor(Color.parseColor("#071f24"));
		mGradientDrawableq2.setStroke(2, Color.parseColor("#035161"));
	}

	@Override
	public boolean onDrag(View v, DragEvent event) {

		int action = event.getAction();
		switch (action) {
		case DragEvent.ACTION_DRAG_LOCATION:
			break;

		// Entering sets the same outline as drag start, so it is also visible if the start event
		// was missed.
		case DragEvent.ACTION_DRAG_ENTERED:
			switch (v.getId()) {
			case R.id.chemicalOuter:

				GradientDrawable mGradientDrawableq = (GradientDrawable) relative[1]
						.getBackground();
				mGradientDrawableq.setColor(Color.parseColor("#071f24"));
				mGradientDrawableq.setStroke(2, Color.parseColor("#f7cf12"));

				break;
			case R.id.physicalOuter:

				GradientDrawable mGradientDrawableq2 = (GradientDrawable) relative[0]
						.getBackground();
				mGradientDrawableq2.setColor(Color.parseColor("#071f24"));
				mGradientDrawableq2.setStroke(2, Color.parseColor("#f7cf12"));

				break;
			}
			break;

		// A drag end reaches every registered listener whether or not the drop succeeded, so the
		// outlines are reset once after each drag.
		case DragEvent.ACTION_DRAG_ENDED:
			dropText();
			break;

		case DragEvent.ACTION_DROP:

			String s;
			// offset is set only on the wrong-drop branches. Every correct branch and the default
			// case return first, so callBack always receives an assigned value.
			int offset;
			switch (v.getId()) {
			case R.id.chemicalOuter:
				s = ViewHelper.newBuilderWithString("drop called inside mixture")
						.append(indexVal).toString();
				// This container accepts codes 4, 6, 7 and 8. For example, code 4 (iron,
				// dragImage[4]) reveals dropImage[4] and arms dragImage[3]. It passes step 7,
				// which moves only the strip.
				if (indexVal[0] == 4) {
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					hideImages(2);
					dropImages(4, 4, 3, 3, 3, 3, 7);
					indexVal[1] += 1;
					return true;
				} else if (indexVal[0] == 6) {
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					hideImages(2);
					dropImages(5, 5, 7, 3, 7, 4, 5);
					indexVal[1] += 1;
					return true;
				} else if (indexVal[0] == 7) {
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					hideImages(2);
					dropImages(6, 6, 2, 3, 2, 7, 3);
					indexVal[1] += 1;
					return true;
				} else if (indexVal[0] == 8) {
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					hideImages(2);
					dropImages(7, 7, 4, 3, 4, 3, 6);
					indexVal[1] += 1;
					return true;
				} else {
					// The slide back starts 60 px to the right here and 60 px to the left for
					// physicalOuter. In both cases it then eases to the resting position.
					ResourceUtil.playAudio("cbse_g09_s02_l02_negative_sfx");
					offset = 60;
				}

				break;

			case R.id.physicalOuter:
				s = ViewHelper.newBuilderWithString("drop called inside pure").append(indexVal[0]).toString();
				// This container accepts codes 1, 2, 3 and 5. Code 1 comes from the boiling image,
				// the last one armed, and passes step 8, which ends the game.
				if (indexVal[0] == 1) {
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					hideImages(1);
					dropImages(3, 3, 3, 3, 3, 3, 8);
					indexVal[1] += 1;
					return true;

				} else if (indexVal[0] == 2) {

					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					hideImages(1);
					// Here the count is bumped before dropImages, unlike the other branches. The
					// delayed runnable reads indexVal[1] only later, so it sees the same value
					// either way.
					indexVal[1] += 1;
					dropImages(1, 1, 6, 4, 5, 6, 2);
					s = ViewHelper.newBuilderWithString("end2").append(indexVal[1]).toString();
					return true;

				} else if (indexVal[0] == 3) {

					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					hideImages(1);
					indexVal[1] += 1;
					dropImages(0, 0, 1, 4, 5, 6, 1);
					s = ViewHelper.newBuilderWithString("end1").append(indexVal[1]).toString();
					return true;

				} else if (indexVal[0] == 5) {
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					hideImages(1);
					dropImages(2, 2, 5, 7, 3, 3, 4);
					indexVal[1] += 1;
					return true;
				} else {
					ResourceUtil.playAudio("cbse_g09_s02_l02_negative_sfx");
					offset = -60;
				}

				break;
			default:
				// Drops on any other view are accepted silently, with no sound and no slide back.
				return true;
			}
			// Wrong target: animate the dragged image back to its place
			callBack(event, offset);
			break;

		case DragEvent.ACTION_DRAG_EXITED:
			break;

		case DragEvent.ACTION_DRAG_STARTED:
			switch (v.getId()) {
			case R.id.chemicalOuter:

				GradientDrawable mGradientDrawableq = (GradientDrawable) relative[1]
						.getBackground();
				mGradientDrawableq.setColor(Color.parseColor("#071f24"));
				mGradientDrawableq.setStroke(2, Color.parseColor("#f7cf12"));

				break;
			case R.id.physicalOuter:

				GradientDrawable mGradientDrawableq2 = (GradientDrawable) relative[0]
						.getBackground();
				mGradientDrawableq2.setColor(Color.parseColor("#071f24"));
				mGradientDrawableq2.setStroke(2, Color.parseColor("#f7cf12"));
				break;
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Animates the dragged image from a shifted position back to rest over 500 ms. Both axes end
	 * at 0 translation. For example, a touch at y 500 with image height 100 and image screen y 300
	 * gives a start of 500 - 50 - 300 + 20 = 170 px below rest.
	 */
	private void callBack(DragEvent event, int offset) {
		int touchedX = (int) event.getX();
		int touchedY = (int) event.getY();

		String s = "ONDRAGEVENT out :: " + touchedX + ", " + touchedY;

		if (event.getAction() == DragEvent.ACTION_DROP || event.getAction() == DragEvent.ACTION_DRAG_EXITED) {

			ViewHelper.logDragPosition("ONDRAGEVENT it is :: ", touchedX, ", ", touchedY);
			// The image is made visible at full opacity before it moves, so the return slide can
			// be seen.
			dragView.setVisibility(View.VISIBLE);
			int[] coordinates = new int[2];
			dragView.getLocationOnScreen(coordinates);
			dragView.setAlpha(1);
			ObjectAnimator trans = ObjectAnimator.ofFloat(dragView,
					"translationX", offset, 0f);
			ObjectAnimator transy = ObjectAnimator.ofFloat(dragView,
					"translationY", touchedY - dragView.getHeight() / 2
							- coordinates[1] + 20, 0f);
			AnimatorSet set = new AnimatorSet();
			set.setDuration(500);
			set.playTogether(trans, transy);
			set.start();
		}
	}

	/**
	 * After 1500 ms, it passes bottomtext and relative[3] to ViewAnimation.alphaTrans and plays
	 * the closing audio. relative[3] gets an offset of -170 dp converted to pixels.
	 */
	private void endGame() {

		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				viewAnimation.alphaTrans(bottomtext, 0, 1, 0, 0, 0, 0, 800, 0,
						800, 0);

				// relative[3] is set to 0.2 opacity before its animation starts.
				relative[3].setAlpha(.2f);
				viewAnimation.alphaTrans(relative[3], 1, 1, 0, 0, ResourceUtil.getDpAsPixelX(0),
						ResourceUtil.getDpAsPixelX(-170), 800, 0, 800, 0);
				ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc01_1");
			}
		}, 1500);
	}

	/**
	 * Marks dragImage[index1] as done: it gets the yelloImage background, loses its long-press
	 * listener, is disabled, and its drop image is revealed. After 800 ms it is removed from the
	 * strip, dragImage[index3] is armed, and the remaining images slide according to step value.
	 * Traced through the calls, the order is balloon, icecream, fruit, paper, leaves, plants,
	 * iron, boiling, with steps 1 to 8.
	 */
	public void dropImages(int index1, final int dropIndex, int index3, final int trans1, final int trans2,
			final int trans3, final int value) {
		ResourceUtil.setBackgroundCompat(dragImage[index1], yelloImage);
		dropImage[dropIndex].setVisibility(View.VISIBLE);
		dragImage[index1].setOnLongClickListener(null);
		dragImage[index1].setEnabled(false);
		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				// The 800 ms delay keeps the marked image on screen before it leaves the strip.
				relative[2].removeView(dragImage[index1]);
				dragImage[index3].setOnLongClickListener(longTouch);

				String s = "end val" + indexVal[1];

				// Each step starts where the previous one ended: the strip goes 0→50, 50→90,
				// 90→50, 50→20, 20→-20, -20→-70 and -70→-60 dp. Changing the step numbers or their
				// order breaks this chain.
				if (value == 1) {

					viewAnimation.transObject(dragImage[trans1], 0, ResourceUtil.getDpAsPixelX(-80));

					viewAnimation.transObject(dragImage[trans2], 0, ResourceUtil.getDpAsPixelX(-80));

					viewAnimation.transObject(dragImage[trans3], 0, ResourceUtil.getDpAsPixelX(-80));

					viewAnimation.transObject(relative[2], 0, ResourceUtil.getDpAsPixelX(50));

				} else if (value == 2) {
					viewAnimation.transObject(dragImage[trans1], ResourceUtil.getDpAsPixelX(-80), ResourceUtil.getDpAsPixelX(-160));

					viewAnimation.transObject(dragImage[trans2], ResourceUtil.getDpAsPixelX(-80), ResourceUtil.getDpAsPixelX(-160));

					viewAnimation.transObject(dragImage[trans3], ResourceUtil.getDpAsPixelX(-80), ResourceUtil.getDpAsPixelX(-160));

					viewAnimation.transObject(relative[2], ResourceUtil.getDpAsPixelX(50), ResourceUtil.getDpAsPixelX(90));

				} else if (value == 3) {
					viewAnimation.transObject(dragImage[trans1], ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(80));

					viewAnimation.transObject(dragImage[trans2], ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(80));

					viewAnimation.transObject(dragImage[trans3], ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(80));

					viewAnimation.transObject(relative[2], ResourceUtil.getDpAsPixelX(90), ResourceUtil.getDpAsPixelX(50));

				} else if (value == 4) {
					viewAnimation.transObject(dragImage[trans1], ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(160));

					viewAnimation.transObject(dragImage[trans2], ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(160));

					viewAnimation.transObject(relative[2], ResourceUtil.getDpAsPixelX(50), ResourceUtil.getDpAsPixelX(20));

				} else if (value == 5) {
					viewAnimation.transObject(dragImage[trans1], ResourceUtil.getDpAsPixelX(160), ResourceUtil.getDpAsPixelX(240));

					viewAnimation.transObject(dragImage[trans2], ResourceUtil.getDpAsPixelX(160), ResourceUtil.getDpAsPixelX(240));

					viewAnimation.transObject(relative[2], ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(-20));

				} else if (value == 6) {
					viewAnimation.transObject(dragImage[trans1], ResourceUtil.getDpAsPixelX(240), ResourceUtil.getDpAsPixelX(310));
					viewAnimation.transObject(relative[2], ResourceUtil.getDpAsPixelX(-20), ResourceUtil.getDpAsPixelX(-70));

				} else if (value == 7) {
					viewAnimation.transObject(relative[2], ResourceUtil.getDpAsPixelX(-70), ResourceUtil.getDpAsPixelX(-60));

				} else if (value == 8) {
					endGame();
				}
			}

		}, 800);

	}

}
