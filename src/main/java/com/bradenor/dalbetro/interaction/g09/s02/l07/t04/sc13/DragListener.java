/*
 * Judges a drop of one dragged text card onto one of three group targets and updates the shared
 * board. LongTouchListener builds a fresh instance for each long press and passes it the card
 * index, the per-target slot counters in indexVal and the flag array, all shared by reference so
 * progress outlives each instance. On a drop, the target's id picks the matching check. A listed
 * text moves from the tray into the target's next slot with a positive sound, while any other text
 * flashes briefly in that slot and goes back to the end of the tray. After each handled drop, an
 * empty tray ends the round.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc13;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class DragListener implements View.OnDragListener {
	public Context mContext;
	public int x_move, y_move;
	public int windowwidth, windowheight;
	public RelativeLayout scrollBottom;
	public float originalX = 0, originalY = 0;
	/**
	 * dragText holds the cards by index; each of the three drop arrays holds one target's display
	 * slots, filled in order by indexVal[0], [1] and [2].
	 */
	public TextView[] dragText, dropTextAnnelida, dropTextArthropoda, dropTextMollusca;
	/**
	 * Index into dragText of the card being dragged, fixed when LongTouchListener builds this
	 * instance.
	 */
	public int dragValue;

	/**
	 * Some texts appear in two lists, e.g. "Segmented body" here and in arthropodaText; flags 3 to
	 * 6 let each target accept such a text only once.
	 */
	public String[] annelidaText = { "True coelom and extensive organ differentiation", "Segmented body",
			"May have parapodia" };
	public String[] arthropodaText = { "Jointed legs", "Open circulatory system", "Blood filled coelom cavity",
			"Segmented body" };
	public String[] molluscaText = { "Open circulatory system", "Soft body", "Little segmentation",
			"Kidney-like organ for excretion", "Reduced coelom cavity", "Legs for movement" };

	public int referenceNum = 0;
	public DisposableRelativeLayout msView;

	public LongTouchListener longTouch;
	/**
	 * Shared with LongTouchListener: entries 0 to 2 are the next free slot in each target and only
	 * grow, by one per accepted card.
	 */
	public int[] indexVal;
	public View v;
	/**
	 * Entries 0 to 2 are the targets, matched by id in onDrag; entry 3 is the tray holding the
	 * cards still to be placed.
	 */
	public LinearLayout[] dropRelative;
	public Vibrator vibe;
	public int finalValue = 0, annelidaIndex = 0;
	public Animation shake;
	/**
	 * Entries 0 to 2 record whether the dragged text matched that target's list and are cleared by
	 * LongTouchListener before each drag; entries 3 to 6 mark shared texts already placed and are
	 * never cleared.
	 */
	public boolean[] flag;

	public DragListener(final DisposableRelativeLayout msView, TextView[] dragText, TextView[] dropTextAnnelida,
			TextView[] dropTextArthropoda, TextView[] dropTextMollusca, LinearLayout[] dropRelative, int dragValue,
			int[] indexVal, RelativeLayout scrollBottom, boolean[] flag, Context mContext) {
		this.mContext = mContext;
		this.msView = msView;
		this.dragValue = dragValue;
		this.dragText = dragText;
		this.indexVal = indexVal;
		this.dropRelative = dropRelative;
		this.scrollBottom = scrollBottom;
		this.dropTextAnnelida = dropTextAnnelida;
		this.dropTextArthropoda = dropTextArthropoda;
		this.dropTextMollusca = dropTextMollusca;
		this.flag = flag;
		// Registers on the three targets so their drops arrive here.
		dropRelative[0].setOnDragListener(this);
		dropRelative[1].setOnDragListener(this);
		dropRelative[2].setOnDragListener(this);

		// The vibrator and shake animation serve only the wrong-drop feedback.
		vibe = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
		shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);
	}

	@Override
	public boolean onDrag(View v, DragEvent event) {
		switch (event.getAction()) {
		case DragEvent.ACTION_DRAG_STARTED:

			break;
		case DragEvent.ACTION_DRAG_ENTERED:

			break;
		case DragEvent.ACTION_DRAG_EXITED:

			break;
		case DragEvent.ACTION_DROP:

			switch (v.getId()) {
			case R.id.annelida:
				annelida();
				break;

			case R.id.arthropoda:
				arthropoda();
				break;

			case R.id.mollusca:
				mollusca();
				break;

			// A drop on any other view is acknowledged but skips the end-of-round check.
			default:
				return true;
			}
			// Runs after every target check, even after the early return for a repeated shared
			// text, since that return leaves only the helper method.
			dropAllText();

			break;
		}

		return true;
	}

	/**
	 * Example: the first "Segmented body" card fills slot indexVal[0], sets flag[6] and bumps the
	 * counter. A second such card hits the early return and stays in the tray with no sound, while
	 * "Jointed legs" takes the wrong-drop path.
	 */
	private void annelida() {
		String logValue = "value1   " + indexVal[0];
		String temp = dragText[dragValue].getText().toString();

		// Sets flag[0] on a match but never clears it, so it depends on LongTouchListener
		// resetting it before the drag.
		for (int i = 0; i < annelidaText.length; i++) {
			if (temp.equals(annelidaText[i])) {
				flag[0] = true;
			}
		}

		if (flag[0]) {
			if (temp.equals(annelidaText[1]) && !flag[6]) {
				flag[6] = true;
				dropRelative[3].removeView(dragText[dragValue]);
				dropTextAnnelida[indexVal[0]].setText(temp);
				dropTextAnnelida[indexVal[0]].setVisibility(View.VISIBLE);
				indexVal[0]++;
				annelidaIndex = indexVal[0];
			} else if (temp.equals(annelidaText[1])) {
				return;
			} else {
				dropRelative[3].removeView(dragText[dragValue]);
				dropTextAnnelida[indexVal[0]].setText(temp);
				dropTextAnnelida[indexVal[0]].setVisibility(View.VISIBLE);
				indexVal[0]++;
			}

			
			ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");
		} else {

			// The wrong text is shown in the next free slot without advancing the counter, so the
			// same slot is reused by the next card.
			if (indexVal[0] < 6) {
				dropTextAnnelida[indexVal[0]].setVisibility(View.VISIBLE);
				dropTextAnnelida[indexVal[0]].setText(temp);
				vibe.vibrate(600);
				dropTextAnnelida[indexVal[0]].startAnimation(shake);

				// After 600 ms, matching the vibration, the slot is blanked again; the runnable
				// reads indexVal[0] when it runs, not when it was posted.
				msView.postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						dropTextAnnelida[indexVal[0]].setVisibility(View.INVISIBLE);
						dropTextAnnelida[indexVal[0]].setText("");
					}
				}, 600);

			}
			// Removing and then re-adding at the child count moves the card to the end of the
			// tray, so it stays available for another try.
			dropRelative[3].removeView(dragText[dragValue]);
			int count = dropRelative[3].getChildCount();
			dropRelative[3].addView(dragText[dragValue], count);
			
			ResourceUtil.playAudio("cbse_g09_s02_l07_negative_sfx");
		}
	}

	// Arthropoda
	private void arthropoda() {
		String logValue = "value2   " + indexVal[1];

		String temp = dragText[dragValue].getText().toString();

		// Same scheme as annelida with flag[1]; two texts are shared here, "Open circulatory
		// system" tracked by flag[4] and "Segmented body" by flag[5], and a repeat of either
		// leaves the card in the tray.
		for (int i = 0; i < arthropodaText.length; i++) {
			if (temp.equals(arthropodaText[i])) {
				flag[1] = true;
			}
				}

		if (flag[1]) {
			if (temp.equals(arthropodaText[1]) && !flag[4]) {
				flag[4] = true;
				dropRelative[3].removeView(dragText[dragValue]);
				dropTextArthropoda[indexVal[1]].setText(temp);
				dropTextArthropoda[indexVal[1]].setVisibility(View.VISIBLE);
				indexVal[1]++;
			} else if (temp.equals(arthropodaText[3]) && !flag[5]) {
				flag[5] = true;
				dropRelative[3].removeView(dragText[dragValue]);
				dropTextArthropoda[indexVal[1]].setText(temp);
				dropTextArthropoda[indexVal[1]].setVisibility(View.VISIBLE);
				indexVal[1]++;
			} else if (temp.equals(arthropodaText[1]) || temp.equals(arthropodaText[3])) {
				return;
			} else {
				dropRelative[3].removeView(dragText[dragValue]);
				dropTextArthropoda[indexVal[1]].setText(temp);
				dropTextArthropoda[indexVal[1]].setVisibility(View.VISIBLE);
				indexVal[1]++;
			}


			ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");
		} else {

			if (indexVal[1] < 6) {
				dropTextArthropoda[indexVal[1]].setVisibility(View.VISIBLE);
				dropTextArthropoda[indexVal[1]].setText(temp);
				vibe.vibrate(600);
				dropTextArthropoda[indexVal[1]].startAnimation(shake);

				msView.postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						dropTextArthropoda[indexVal[1]].setVisibility(View.INVISIBLE);
						dropTextArthropoda[indexVal[1]].setText("");
					}
				}, 600);

			}
			dropRelative[3].removeView(dragText[dragValue]);
			int count = dropRelative[3].getChildCount();
			dropRelative[3].addView(dragText[dragValue], count);
			
			ResourceUtil.playAudio("cbse_g09_s02_l07_negative_sfx");
		}

	}

	// mollusca
	private void mollusca() {
		String logValue = "value3   " + indexVal[2];
		String temp = dragText[dragValue].getText().toString();

		// Same scheme with flag[2]; only "Open circulatory system" is shared here, tracked by
		// flag[3].
		for (int i = 0; i < molluscaText.length; i++) {
			if (temp.equals(molluscaText[i])) {
				flag[2] = true;
			}
		}

		if (flag[2]) {
			String logFlag = "flag  " + flag[3];
			if (temp.equals(molluscaText[0]) && !flag[3]) {
				flag[3] = true;
				dropRelative[3].removeView(dragText[dragValue]);
				dropTextMollusca[indexVal[2]].setText(temp);
				dropTextMollusca[indexVal[2]].setVisibility(View.VISIBLE);
				indexVal[2]++;
			} else if (temp.equals(molluscaText[0])) {
				return;
			} else {
				dropRelative[3].removeView(dragText[dragValue]);
				dropTextMollusca[indexVal[2]].setText(temp);
				dropTextMollusca[indexVal[2]].setVisibility(View.VISIBLE);
				indexVal[2]++;
			}


			ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");
		} else {

			if (indexVal[2] < 6) {
				dropTextMollusca[indexVal[2]].setVisibility(View.VISIBLE);
				dropTextMollusca[indexVal[2]].setText(temp);
				vibe.vibrate(600);
				dropTextMollusca[indexVal[2]].startAnimation(shake);

				msView.postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						// Unlike the other two targets, the delayed reset checks the counter again
						// before touching the slot.
						if (indexVal[2] < 6) {
							dropTextMollusca[indexVal[2]].setVisibility(View.INVISIBLE);
							dropTextMollusca[indexVal[2]].setText("");
						}
					}
				}, 600);

			}
			dropRelative[3].removeView(dragText[dragValue]);
			int count = dropRelative[3].getChildCount();
			dropRelative[3].addView(dragText[dragValue], count);
			
			ResourceUtil.playAudio("cbse_g09_s02_l07_negative_sfx");
		}

	}

	/**
	 * Ends the round once the tray has no children. It hides scrollBottom and plays the positive
	 * sound, then starts the well-done clip from that sound's completion callback so the two never
	 * overlap.
	 */
	public void dropAllText() {
		String logValue = "indexValue3   " + indexVal[3];
		if (dropRelative[3].getChildCount() == 0) {
			scrollBottom.setVisibility(View.INVISIBLE);
			
			ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx", new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					ResourceUtil.playAudio("cbse_g09_s02_l07_t03_sc07_welldone");

				}
			});
		}

	}

}
