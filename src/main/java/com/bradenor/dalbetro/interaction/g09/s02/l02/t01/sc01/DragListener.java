/*
 * Runs the drop side of a sorting exercise. Eight item tiles are dragged onto two targets: the
 * mixture box (relative[9]) and the pure-substance box (relative[8]). The index array is shared
 * with the long-touch handler: index[0] holds the code of the dragged item, index[1] counts
 * accepted drops and index[2] picks the drag label to clear. The target boxes are highlighted as
 * drag events arrive. An accepted drop shows the item's images and name and disables its tile, and
 * the eighth accepted drop starts a timed closing sequence.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc01;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressLint("NewApi")
public class DragListener implements View.OnDragListener {

	public DisposableRelativeLayout msView;
	public Context mContext;
	public RelativeLayout relative[], dragView;
	public RelativeLayout[] dropRelative;
	public LongTouchListener longTouch;
	public int dragvalue;
	public ClickListener click;
	public ImageView dropimage[];

	public TextView dragText[];
	public TextView showtext[];
	public TextView[] text;
	public GestureDetector mGestureDetector;
	/**
	 * The array reference is kept, not copied, so values written by the long-touch handler when a
	 * drag begins are seen here at drop time.
	 */
	public int index[];
	public ViewAnimation viewAnimation = new ViewAnimation();

	public DragListener(DisposableRelativeLayout msView,
			RelativeLayout[] relative, TextView[] dragText,
			ImageView dropimage[], TextView showtext[], int[] index,
			RelativeLayout dragView) {
		super();
		this.msView = msView;
		this.relative = relative;
		this.dragText = dragText;
		this.dropimage = dropimage;
		this.index = index;
		this.showtext = showtext;
		this.dragView = dragView;

	}

	private void callBack(DragEvent event, int width) {
		int x = (int) (event.getX());
		int y = (int) (event.getY());
		String XY = "ONDRAGEVENT out :: " + x + ", " + y;
		if (event.getAction() == DragEvent.ACTION_DROP
				|| event.getAction() == DragEvent.ACTION_DRAG_EXITED) {
			ViewHelper.logDragEvent("ONDRAGEVENT it is :: ", x, ", ", y);

			dragView.setVisibility(View.VISIBLE);
			int location[] = new int[2];

			dragView.getLocationOnScreen(location);
			dragView.setAlpha((float) 1.0);
			ObjectAnimator translationX = ObjectAnimator.ofFloat(dragView,
					"translationX", x - (dragView.getWidth() / 2)
							- location[0], 0);
			ObjectAnimator translationY = ObjectAnimator.ofFloat(dragView,
					"translationY", y - (dragView.getHeight() / 2)
							- location[1] + 10, 0);
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.setDuration(500);
			animatorSet.playTogether(translationX, translationY);
			translationY.start();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onDrag(View v, DragEvent event) {
		switch (event.getAction()) {
		// Started and entered both recolour only the box this listener is attached to, so a target
		// is highlighted from the start of a drag. Ended then resets both boxes through dropText.
		case DragEvent.ACTION_DRAG_STARTED: {
			switch (v.getId()) {
			case R.id.mixture: {
				GradientDrawable bgShape1 = (GradientDrawable) relative[9]
						.getBackground();

				bgShape1.setColor(Color.parseColor("#00746b"));
				bgShape1.setStroke(2, Color.parseColor("#69ad40"));
				break;

			}
			case R.id.puresubstance: {
				GradientDrawable bgShape = (GradientDrawable) relative[8]
						.getBackground();
				bgShape.setColor(Color.parseColor("#00746b"));
				bgShape.setStroke(2, Color.parseColor("#69ad40"));
				break;
			}
			}

			break;
		}
		case DragEvent.ACTION_DRAG_ENTERED: {

			switch (v.getId()) {
			case R.id.mixture: {
				GradientDrawable bgShape1 = (GradientDrawable) relative[9]
						.getBackground();

				bgShape1.setColor(Color.parseColor("#00746b"));
				bgShape1.setStroke(2, Color.parseColor("#69ad40"));
				break;

			}
			case R.id.puresubstance: {
				GradientDrawable bgShape = (GradientDrawable) relative[8]
						.getBackground();
				bgShape.setColor(Color.parseColor("#00746b"));
				bgShape.setStroke(2, Color.parseColor("#69ad40"));
				break;
			}
			}

			break;
		}
		case DragEvent.ACTION_DRAG_EXITED: {
			break;
		}
		case DragEvent.ACTION_DRAG_ENDED: {
			dropText();
			break;
		}
		case DragEvent.ACTION_DROP: {

			switch (v.getId()) {
			case R.id.mixture: {
				ViewHelper.newBuilderWithString("drop called inside mixture")
						.append(index).toString();
				// Mixture accepts item codes 2, 3, 5, 7 and 8. Any other code plays the negative
				// sound and returns before endGame, so the count is unchanged. Example: code 2
				// hides the mixture images, shows showtext[8] as "Milk" with dropimage[6] and
				// dropimage[14], and disables relative[5].
				switch (index[0]) {

				case 2: {
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");

					hideImages(2);
					dropImages(8, 6, 14, 5, "Milk");
					index[1]++;

					break;
				}
				case 3: {
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					hideImages(2);
					dropImages(8, 2, 10, 3, "Lemonade");
					index[1]++;
					break;
				}
				case 5: {
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					hideImages(2);
					dropImages(8, 1, 9, 7, "Tomato ketchup");
					index[1]++;
					break;
				}
				case 8: {
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					hideImages(2);
					dropImages(8, 4, 12, 2, "Mud water in jar");
					index[1]++;
					break;
				}
				case 7: {
					hideImages(2);
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					dropImages(8, 7, 15, 4, "Marbles");
					index[1]++;
					break;
				}
				default: {
					ResourceUtil.playAudio("cbse_g09_s02_l02_negative_sfx");
					return true;
				}
				}

				break;
			}
			case R.id.puresubstance: {
				ViewHelper.newBuilderWithString("drop called inside pure")
						.append(index[0]).toString();
				// Pure substance accepts codes 1, 4 and 6, which do not overlap the mixture codes,
				// so each item has exactly one target that accepts it.
				switch (index[0]) {
				case 1: {
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					hideImages(1);
					dropImages(9, 0, 8, 0, "Table salt");
					index[1]++;
					break;
				}
				case 4: {
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					hideImages(1);
					dropImages(9, 3, 11, 1, "Water in jar");
					index[1]++;
					break;
				}
				case 6: {
					hideImages(1);
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					dropImages(9, 5, 13, 6, "Sugar crystals \non watch glass");
					index[1]++;
					break;
				}
				default: {
					ResourceUtil.playAudio("cbse_g09_s02_l02_negative_sfx");
					return true;
				}
				}

				break;
			}
			// A drop on any other view id returns before endGame is reached.
			default: {
				return true;
			}

			}

			// Reached only after an accepted drop, so the count is checked once per increment.
			endGame();

			break;
		}

		default: {
			break;

		}

		}

		return true;
	}

	/**
	 * dropImag is always one of the images that hideImages clears for the same target (0, 3, 5 for
	 * pure; 1, 2, 4, 6, 7 for mixture), so only the latest of those stays visible. dropNoHide (8
	 * to 15) is never hidden here, so those images build up. Removing the long-click listener and
	 * disabling the tile keeps an item from being dragged and counted twice.
	 */
	public void dropImages(int txtNo, int dropImag, int dropNoHide,
			int relativeno, String name) {
		showtext[txtNo].setVisibility(View.VISIBLE);
		showtext[txtNo].setText(name);
		dropimage[dropImag].setVisibility(View.VISIBLE);
		dropimage[dropNoHide].setVisibility(View.VISIBLE);
		// index[2] is set when the drag begins and selects the label of the item just dropped.
		dragText[index[2]].setText("");
		relative[relativeno].setOnLongClickListener(null);
		relative[relativeno].setEnabled(false);
	}

	public void hideImages(int type) {

		switch (type) {
		case 1: {

			dropimage[0].setVisibility(View.INVISIBLE);
			dropimage[3].setVisibility(View.INVISIBLE);
			dropimage[5].setVisibility(View.INVISIBLE);

			break;
		}
		case 2: {
			dropimage[2].setVisibility(View.INVISIBLE);
			dropimage[1].setVisibility(View.INVISIBLE);
			dropimage[4].setVisibility(View.INVISIBLE);
			dropimage[6].setVisibility(View.INVISIBLE);
			dropimage[7].setVisibility(View.INVISIBLE);
			break;
		}

		}

	}

	/**
	 * Restores both boxes to the idle stroke colour. It runs on every drag end, whether or not the
	 * drop was accepted.
	 */
	public void dropText() {
		GradientDrawable bgShape1 = (GradientDrawable) relative[8]
				.getBackground();

		bgShape1.setColor(Color.parseColor("#00746b"));
		bgShape1.setStroke(2, Color.parseColor("#07a99c"));

		GradientDrawable bgShape = (GradientDrawable) relative[9]
				.getBackground();
		bgShape.setColor(Color.parseColor("#00746b"));
		bgShape.setStroke(2, Color.parseColor("#07a99c"));

	}

	/**
	 * There are eight accepted codes (five for mixture, three for pure), and each tile is disabled
	 * after its drop, so index[1] reaches 8 once every item is placed.
	 */
	private void endGame() {
        ViewHelper.newBuilderWithString("end").append(index[1]).toString();
		
		// All eight items placed: play the closing sequence
		if (index[1] == 8) {
			// All three steps are posted at the same moment, so their delays of 500, 2500 and
			// 12000 ms count from that moment, not from one another.
			msView.postThreadDelayed(
					new Runnable() {
						
						@Override
						public void run() {
							// alphaTrans takes alpha, then X, then Y values. Here showtext[10]
							// stays opaque and slides up from 100 dp below its place.
							viewAnimation.alphaTrans(showtext[10], 1, 1, 0, 0, ResourceUtil.getDpAsPixelX(100), 0f, 800, 0, 800, 0);
							ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc01_1");
						}
						
					},500);
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					// Both views fade in from transparent without moving.
					viewAnimation.alphaTrans(relative[12], 0, 1, 0, 0, 0, 0, 800, 0, 800, 0);
					viewAnimation.alphaTrans(relative[10], 0, 1, 0, 0, 0, 0, 800, 0, 800, 0);
					ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc01_2");
					
				}
			}, 2500);

			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					// relative[10] stays opaque and rises 150 dp, while relative[11] fades in and
					// moves from 100 dp to 90 dp below its place.
					viewAnimation.alphaTrans(relative[10], 1, 1, 0, 0, 0, ResourceUtil.getDpAsPixelX(-150), 800, 0, 800, 0);
					viewAnimation.alphaTrans(relative[11], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(90), 800, 0, 800, 0);
					ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc01_3");
				}
			}, 12000);
		}
	}

}
