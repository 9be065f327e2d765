/*
 * Handles drag events for a two-stage sorting exercise. First, four images are swapped between
 * slots until they match a fixed order. Then four text labels are dropped onto their matching
 * targets. It reads the dragged label from dragValue and swaps images with dragView. A solved
 * image order hands touch handling from the slots to the labels; each correct label drop removes
 * that label from the bottom row, and an empty row triggers the closing audio and message.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc05;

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

	public RelativeLayout[] relative;
	public RelativeLayout dragView;
	public ImageView[] image;
	public final TextView[] text;
	public DisposableRelativeLayout msView;
	public Context mContext;
	/**
	 * dragValue[0] picks which label, 0 to 3, is being dragged, and label styling changes only
	 * while dragValue[1] is 0; the array is held by reference, so values set elsewhere are read at
	 * each event.
	 */
	public int[] dragValue,dragValueImage;
	public LinearLayout bottomLay;
	public TouchListener touch;
	public TouchListener longTouch;
	public int referenceNum = 0;

	public DragListener(DisposableRelativeLayout msView, TextView[] text,
			LinearLayout bottomLay, RelativeLayout[] rel, int[] dragValue,
			ImageView[] images,int[] dragValueImage, RelativeLayout dragView, Context mContext) {
		this.mContext = mContext;
		this.msView = msView;
		this.dragValue = dragValue;
		this.relative = rel;
		this.image = images;
		this.text = text;
		this.bottomLay = bottomLay;
		this.dragValueImage =dragValueImage;
		this.dragView = dragView;
		// checkForSequence attaches this listener, built from the same views, to the labels.
		touch = new TouchListener(msView,text, bottomLay,rel,images,mContext);
	}

	// Once the images are in the right order, the text labels become draggable
	private void checkForSequence() {
		// Each slot keeps its image at child index 1, and slots 4 to 7 must hold imageLay2,
		// imageLay4, imageLay1 and imageLay3 in that order.
		if ((relative[4].getChildAt(1).getId() == R.id.imageLay2) && (relative[5].getChildAt(1).getId() == R.id.imageLay4) && 
				(relative[6].getChildAt(1).getId() == R.id.imageLay1) && (relative[7].getChildAt(1).getId() == R.id.imageLay3)) {
			text[0].setOnTouchListener(touch);
			text[1].setOnTouchListener(touch);
			text[2].setOnTouchListener(touch);
			text[3].setOnTouchListener(touch);
			// The slots lose their listener at the same moment, so the finished order cannot be
			// disturbed, and the labels go to full alpha to show they are active.
			relative[4].setOnTouchListener(null);
			relative[5].setOnTouchListener(null);
			relative[6].setOnTouchListener(null);
			relative[7].setOnTouchListener(null);
			text[0].setAlpha(1.0f);
			text[1].setAlpha(1.0f);
			text[2].setAlpha(1.0f);
			text[3].setAlpha(1.0f);
		}
	}

	@Override
	public boolean onDrag(View v, DragEvent e) {

		switch (e.getAction()) {
		case DragEvent.ACTION_DRAG_STARTED:
		case DragEvent.ACTION_DRAG_ENTERED:
			// DRAG_STARTED and DRAG_ENTERED share this branch, and the dragged label gets another
			// background and empty text as a placeholder. Example: dragValue {2, 0} blanks
			// text[2], and a value outside 0 to 3 changes nothing.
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
		// Leaving a target or ending the drag restores the label's colour and text. These strings
		// must match the ones placed on a correct drop.
		case DragEvent.ACTION_DRAG_EXITED:
		case DragEvent.ACTION_DRAG_ENDED:
			if (dragValue[1] == 0) {
				switch (dragValue[0]) {
				case 0:
					text[0].setBackgroundColor(Color.parseColor("#532204"));
					text[0].setText("Mixing and turning for aeration");
					break;
				case 1:
					text[1].setBackgroundColor(Color.parseColor("#532204"));
					text[1].setText("Organic waste collection");
					break;
				case 2:
					text[2].setBackgroundColor(Color.parseColor("#532204"));
					text[2].setText("Spreading in farms after 6 weeks");
					break;
				case 3:
					text[3].setBackgroundColor(Color.parseColor("#532204"));
					text[3].setText("Putting in landfill");
					break;
				}
			}
			break;
		case DragEvent.ACTION_DROP:
			// Each text target accepts exactly one label index: Lay1 takes 1, Lay2 takes 3, Lay3
			// takes 0 and Lay4 takes 2. A match copies the label's text into the target view and
			// removes the label from the bottom row. Example: dropping label 3 on dropTextLay2
			// fills text[5].
			switch (v.getId()) {
			case R.id.dropTextLay1:
				if (dragValue[0] == 1) {
					ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
					text[4].setText("Organic waste collection");
					bottomLay.removeView(text[1]);
				}
				// endDrag runs after every text drop, right or wrong, but acts only once the row
				// is empty.
				endDrag();
				break;
			case R.id.dropTextLay2:
				if (dragValue[0] == 3) {
					ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
					text[5].setText("Putting in landfill");
					bottomLay.removeView(text[3]);
				}
				endDrag();
				break;
			case R.id.dropTextLay3:
				if (dragValue[0] == 0) {
					ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
					text[6].setText("Mixing and turning for aeration");
					bottomLay.removeView(text[0]);
				}
				endDrag();
				break;
			case R.id.dropTextLay4:
				if (dragValue[0] == 2) {
					ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
					text[7].setText("Spreading in farms after 6 weeks");
					bottomLay.removeView(text[2]);
				}
				endDrag();
				break;
			// The image slots swap their image (child 1) with the one of the dragged slot
			case R.id.imageLay1Outer:
				// With no dragged slot there is nothing to swap, and a drop on the dragged slot
				// itself finds the same view on both sides, so nothing changes and no sound plays.
				if (dragView == null) break;
				View imageHolder1 = dragView.getChildAt(1);
				View imageView1 =relative[4].getChildAt(1);
				if (imageHolder1!=imageView1) {
					ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
					// Both images are removed before either is re-added, because a view that still
					// has a parent cannot be added elsewhere; putting them back at index 1 keeps
					// them where checkForSequence looks.
					relative[4].removeViewAt(1);
					dragView.removeViewAt(1);
					relative[4].addView(imageHolder1, 1);
					dragView.addView(imageView1, 1);
					// The order check runs after each real swap, so the last correct swap unlocks
					// the labels at once.
					checkForSequence();
				}
				break;
			case R.id.imageLay2Outer:
				if (dragView == null) break;
				View imageHolder2 = dragView.getChildAt(1);
				View imageView2 =relative[5].getChildAt(1);
				if (imageHolder2!=imageView2) {
					ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
					relative[5].removeViewAt(1);
					dragView.removeViewAt(1);
					relative[5].addView(imageHolder2, 1);
					dragView.addView(imageView2, 1);
					checkForSequence();
				}
				break;
			case R.id.imageLay3Outer:
				if (dragView == null) break;
				View imageHolder3 = dragView.getChildAt(1);
				View imageView3 =relative[6].getChildAt(1);
				if (imageHolder3!=imageView3) {
					ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
					relative[6].removeViewAt(1);
					dragView.removeViewAt(1);
					dragView.addView(imageView3,1);
					relative[6].addView(imageHolder3, 1);
					checkForSequence();
				}
				break;
			case R.id.imageLay4Outer:
				if (dragView == null) break;
				View imageHolder4 = dragView.getChildAt(1);
				View imageView4 =relative[7].getChildAt(1);
				if (imageHolder4!=imageView4) {
					ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
					relative[7].removeViewAt(1);
					dragView.removeViewAt(1);
					relative[7].addView(imageHolder4, 1);
					dragView.addView(imageView4,1);
					checkForSequence();
				}

				break;
			}
		}
// Returning true for every event, including DRAG_STARTED, keeps this view receiving the later
// events of the drag.
return true;	

	}

	/**
	 * Once all four labels have left the bottom row, waits 800 ms through msView, then plays the
	 * sound and shows text[11] at the same moment; the well-done clip plays when that sound
	 * completes. Example: the fourth correct drop brings the child count to 0.
	 */
	private void endDrag() {
		if (bottomLay.getChildCount() == 0) {
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx", new MediaPlayer.OnCompletionListener() {
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							ResourceUtil.playAudio("cbse_g09_s02_l15_t01_WellDone");
						}
					});
					text[11].setVisibility(View.VISIBLE);
					
				}
			}, 800);
		}
	}

}
