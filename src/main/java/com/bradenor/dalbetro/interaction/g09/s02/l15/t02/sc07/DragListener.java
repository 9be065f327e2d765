/*
 * Handles drag events for the eight slots in two phases, chosen by dragValue[1]. In the image
 * phase, a drop on another image slot swaps the two slots' second children, and checkForSequence
 * then tests the order. When the order matches, it locks the images and makes the statement texts
 * draggable. In the text phase, a statement is blanked while in flight and restored when the drag
 * ends. Dropped on its matching slot, its words move into that slot's label and it leaves the
 * bottom row, and endDrag finishes the screen once the row is empty.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc07;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class DragListener implements View.OnDragListener {
	public final TextView[] text;
	public TouchListener longTouch;
	public LinearLayout bottomLay;
	/**
	 * Shared by reference with the TouchListener that built this object: index 0 is the dragged
	 * statement (0 to 3), and index 1 is 0 for a text drag and 1 for an image drag.
	 */
	public int[] dragValue;
	public ImageView[] image;
	public RelativeLayout[] relative;
	public Context mContext;
	public TouchListener touch;
	public int[] dragValueImage;
	/**
	 * The image slot the current drag started from, fixed when this listener is built; it is null
	 * for text drags because text touches never set it.
	 */
	public RelativeLayout dragView;

	public DisposableRelativeLayout msView;

	public DragListener(DisposableRelativeLayout mainParent, TextView[] text,
			LinearLayout bottomLay, RelativeLayout[] relative, int[] dragValue,
			ImageView[] image, int[] dragValueImage, RelativeLayout dragView,
			Context context) {
		this.mContext = context;
		this.msView = mainParent;
		this.dragValue = dragValue;
		this.relative = relative;
		this.image = image;
		this.text = text;
		this.bottomLay = bottomLay;
		this.dragValueImage = dragValueImage;
		this.dragView = dragView;
		// Text touches enabled by checkForSequence go to this separate TouchListener, whose drags
		// build a DragListener with no dragView.
		touch = new TouchListener(mainParent, text, bottomLay, relative, image,
				context);
	}

	private void checkForSequence() {
		// Matches only when slots 4 to 7 hold imageLay2, imageLay1, imageLay4 and imageLay3 in
		// that order; any other arrangement leaves the images draggable.
		if (relative[4].getChildAt(1).getId() == R.id.imageLay2
				&& relative[5].getChildAt(1).getId() == R.id.imageLay1
				&& relative[6].getChildAt(1).getId() == R.id.imageLay4
				&& relative[7].getChildAt(1).getId() == R.id.imageLay3) {
			relative[4].setOnTouchListener(null);
			relative[5].setOnTouchListener(null);
			relative[6].setOnTouchListener(null);
			relative[7].setOnTouchListener(null);

			text[0].setAlpha(1.0f);
			text[1].setAlpha(1.0f);
			text[2].setAlpha(1.0f);
			text[3].setAlpha(1.0f);

			text[0].setOnTouchListener(touch);
			text[1].setOnTouchListener(touch);
			text[2].setOnTouchListener(touch);
			text[3].setOnTouchListener(touch);
		}
	}

	private void endDrag() {
		// Called after every text-slot drop, matched or not, but acts only when all four
		// statements have left the row: 800 ms later it shows text[11] and plays the two clips one
		// after the other.
		if (bottomLay.getChildCount() == 0) {
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					text[11].setVisibility(View.VISIBLE);
					ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx",
							new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer mp) {
									ResourceUtil
											.playAudio("cbse_g09_s02_l15_t01_WellDone");
								}
							});
				}
			}, 800);
		}
	}

	@Override
	public boolean onDrag(View v, DragEvent event) {

		int action = event.getAction();
		switch (action) {

		case DragEvent.ACTION_DRAG_STARTED:
			// Every registered slot gets this event, so the same blanking repeats; it applies only
			// to text drags and leaves image drags untouched.
			if (dragValue[1] == 0) {
				switch (dragValue[0]) {
				case 0:
					text[0].setBackgroundColor(Color.parseColor("#863709"));
					text[0].setText("");
					break;
				case 1:
					text[1].setBackgroundColor(Color.parseColor("#863709"));
					text[1].setText("");
					break;
				case 2:
					text[2].setBackgroundColor(Color.parseColor("#863709"));
					text[2].setText("");
					break;
				case 3:
					text[3].setBackgroundColor(Color.parseColor("#863709"));
					text[3].setText("");
					break;

				default:
					break;

				}

			}

			break;
		case DragEvent.ACTION_DRAG_ENTERED:
			if (dragValue[1] == 0) {
				switch (dragValue[0]) {
				case 0:
					text[0].setBackgroundColor(Color.parseColor("#863709"));
					text[0].setText("");
					break;
				case 1:
					text[1].setBackgroundColor(Color.parseColor("#863709"));
					text[1].setText("");
					break;
				case 2:
					text[2].setBackgroundColor(Color.parseColor("#863709"));
					text[2].setText("");
					break;
				case 3:
					text[3].setBackgroundColor(Color.parseColor("#863709"));
					text[3].setText("");
					break;

				default:
					break;

				}

			}

			break;

		case DragEvent.ACTION_DRAG_ENDED:
			// Restores the statement's colour and words whether or not a drop succeeded, so a
			// rejected statement reappears unchanged in the row.
			if (dragValue[1] == 0) {
				switch (dragValue[0]) {
				case 0:
					text[0].setBackgroundColor(Color.parseColor("#532204"));
					text[0].setText("Plants are ploughed back in the soil.");
					break;
				case 1:
					text[1].setBackgroundColor(Color.parseColor("#532204"));
					text[1].setText("The nitrogen and phosphorus content of soil increases and improves the next crop.");
					break;
				case 2:
					text[2].setBackgroundColor(Color.parseColor("#532204"));
					text[2].setText("Plants like sun hemp/guar are sown in the field.");
					break;
				case 3:
					text[3].setBackgroundColor(Color.parseColor("#532204"));
					text[3].setText("Plants grow to desired height.");
					break;

				default:
					break;

				}

			}

			break;

		case DragEvent.ACTION_DROP:

			View view = null;
			View target = null;

			// Each text slot accepts one statement: slot 1 takes statement 2, slot 2 takes 3, slot
			// 3 takes 0 and slot 4 takes 1; any other drop changes nothing before the endDrag
			// check.
			switch (v.getId()) {
			case R.id.dropTextLay1:
				if (dragValue[0] == 2) {
					ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
					text[4].setText("Plants like sun hemp/guar are sown in the field.");
					bottomLay.removeView(text[2]);
				}

				break;

			case R.id.dropTextLay2:
				if (dragValue[0] == 3) {
					ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
					text[5].setText("Plants grow to desired height.");
					bottomLay.removeView(text[3]);
				}
				break;

			case R.id.dropTextLay3:
				if (dragValue[0] == 0) {
					ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
					text[6].setText("Plants are ploughed back in the soil.");
					bottomLay.removeView(text[0]);
				}
				break;
			case R.id.dropTextLay4:
				if (dragValue[0] == 1) {
					ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
					text[7].setText("The nitrogen and phosphorus content of soil increases and improves the next crop.");
					bottomLay.removeView(text[1]);
				}
				break;

			// The image cases swap the dragged image with the one in the target slot
			case R.id.imageLay1Outer:
				// A text dragged onto an image slot arrives with no dragView, so nothing is
				// swapped.
				if (dragView == null) {
					return true;
				}
				view = dragView.getChildAt(1);
				target = relative[4].getChildAt(1);
				// Dropping an image back on its own slot finds the same child and changes nothing.
				if (view == target) {
					return true;
				}
				ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
				// Both children are detached before being re-added because a view can have only
				// one parent; inserting at index 1 keeps each slot's other child in place.
				relative[4].removeViewAt(1);
				dragView.removeViewAt(1);
				relative[4].addView(view, 1);
				dragView.addView(target, 1);
				checkForSequence();
				return true;

			case R.id.imageLay2Outer:
				if (dragView == null) {
					return true;
				}
				view = dragView.getChildAt(1);
				target = relative[5].getChildAt(1);
				if (view == target) {
					return true;
				}
				ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
				relative[5].removeViewAt(1);
				dragView.removeViewAt(1);
				relative[5].addView(view, 1);
				dragView.addView(target, 1);
				checkForSequence();
				return true;

			case R.id.imageLay3Outer:
				if (dragView == null) {
					return true;
				}
				view = dragView.getChildAt(1);
				target = relative[6].getChildAt(1);
				if (view == target) {
					return true;
				}
				ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
				relative[6].removeViewAt(1);
				dragView.removeViewAt(1);
				dragView.addView(target, 1);
				relative[6].addView(view, 1);
				checkForSequence();
				return true;

			case R.id.imageLay4Outer:
				if (dragView == null) {
					return true;
				}
				view = dragView.getChildAt(1);
				target = relative[7].getChildAt(1);
				if (view == target) {
					return true;
				}
				ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
				relative[7].removeViewAt(1);
				dragView.removeViewAt(1);
				relative[7].addView(view, 1);
				dragView.addView(target, 1);
				checkForSequence();
				return true;

			default:
				return true;
			}

			// Reached only from the four text slots, since every image case returns first.
			endDrag();
			return true;
		}

		return true;
	}
}
