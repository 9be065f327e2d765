/*
 * A drag-and-swap matching exercise with six text slots, each filled at start with an answer text
 * that belongs in another slot. Touch and drag listeners are attached only after the intro audio
 * finishes. Dropping one slot onto another swaps their texts, then checks both slots against the
 * answer at their own index. A slot that now holds its answer is disabled, turned green and
 * counted, and reaching six counted slots slides in a well-done view and plays audio. Destroying
 * the screen releases the media player and disposes the layout.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l08.t02.sc01;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_reproduction_t2_1 extends DisposableRelativeLayout {
	/**
	 * Slot view IDs; index i here pairs with descriptionTxt[i] and correctAnswers[i], so the three
	 * arrays must stay the same length and order.
	 */
	public int[] descriptionTxtId = { R.id.descriptionTxt1,
			R.id.descriptionTxt2, R.id.descriptionTxt3, R.id.descriptionTxt4,
			R.id.descriptionTxt5, R.id.descriptionTxt6};

	/**
	 * correctAnswers[i] is the text slot i must end up holding; the drop check uses
	 * equalsIgnoreCase, so spacing and embedded newlines must match the set texts exactly.
	 */
	public String[] correctAnswers = {
			"Replication of DNA and division of a cell into two identical daughter cells",
			"Splitting up organisms into parts,  which in turn develop into new\nindividuals",
			"Breaking of body into distinct pieces, each of which can produce\nan offspring",
			"Formation of outgrowth or shoots which grow and mature to become a\nnew organism",
			"Formation of offspring in plants without the production of seeds\nor spores",
			"Formation of haploid spores which grow into multicellular individuals\nwithout the event of fertilization"};

	public RelativeLayout rootContainer;
	public TextView[] descriptionTxt;
	/**
	 * Number of slots locked as correct; the drop handler shows the well-done view when it equals
	 * 6.
	 */
	public int counter = 0;

	public CustomView_reproduction_t2_1(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g10_s02_l08_t2_1, null);
		addView(rootContainer);

		// Filled index for index from descriptionTxtId, which the drop handler relies on to map a
		// view back to its slot index.
		descriptionTxt = new TextView[descriptionTxtId.length];
		for (int i = 0; i < descriptionTxtId.length; i++) {
			descriptionTxt[i] = (TextView) findViewById(descriptionTxtId[i]);
		}

		// Answers start out shuffled; the user drags them into the right slots
		descriptionTxt[0].setText(correctAnswers[2]);
		// No slot starts with its own answer (slot 0 holds answer 2, slot 3 holds answer 0, and so
		// on), so counter correctly starts at 0.
		descriptionTxt[1].setText(correctAnswers[4]);
		descriptionTxt[2].setText(correctAnswers[5]);
		descriptionTxt[3].setText(correctAnswers[0]);
		descriptionTxt[4].setText(correctAnswers[3]);
		descriptionTxt[5].setText(correctAnswers[1]);
		
		// Listeners are attached only in the completion callback, so nothing can be dragged while
		// the narration plays.
		ResourceUtil.playAudio("cbse_g10_s02_l08_t02_sc01", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				for (int i = 0; i < descriptionTxtId.length; i++) {
					descriptionTxt[i].setOnTouchListener(new ChoiceTouchListener());
					descriptionTxt[i].setOnDragListener(new ChoiceDragListener());
				}
			}
		});
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		ResourceUtil.forceGcAndNotify();
		
	}

	/**
	 * Starts a drag on press, handing the touched view to ViewHelper.startDragWithShadow so the
	 * drop handler can read it back as local state.
	 */
	private final class ChoiceTouchListener implements OnTouchListener {

		@SuppressLint("NewApi")
		@Override
		public boolean onTouch(View view, MotionEvent event) {

			// Every touch event sets this colour first; ACTION_DOWN immediately replaces it, so
			// only other actions leave it showing.
			view.setBackgroundColor(Color.parseColor("#d81b60"));

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				view.setBackgroundColor(Color.parseColor("#00b8d4"));
				// The clip carries empty text; the drop handler reads only the local state.
				ClipData draggingData = ClipData.newPlainText("", "");

				ViewHelper.startDragWithShadow(view, draggingData,
						view, 0);

				return true;
			} else {
				return false;
			}

		}
	}

	@SuppressLint("NewApi")
	private class ChoiceDragListener implements OnDragListener {
		@Override
		public boolean onDrag(View v, DragEvent event) {

			int dragAction = event.getAction();
			switch (dragAction) {
			case DragEvent.ACTION_DRAG_ENTERED:
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				break;
			case DragEvent.ACTION_DROP:
				TextView draggingItems = (TextView) event.getLocalState();
				TextView targetView = (TextView) v;
				String targetText;

				// Only swaps when the target holds more than two characters; every slot starts
				// with a full answer text.
				if (targetView.getText().length() > 2) {
					// Swap the texts of the dragged and the target view
					targetText = targetView.getText().toString();
					targetView.setText(draggingItems.getText().toString());
					draggingItems.setText(targetText);

					// E.g. dropping slot 3 (answer 0) onto slot 0 puts answer 0 in slot 0, which
					// matches and is locked, while slot 3 receives answer 2 and stays open.
					for (int i = 0; i < descriptionTxtId.length; i++) {
						if (targetView == descriptionTxt[i]) {
							if (targetView.getText().toString()
									.equalsIgnoreCase(correctAnswers[i])) {

								targetView.setEnabled(false);
								targetView.setBackgroundColor(Color
										.parseColor("#00744c"));
								counter++;

							}
						}
					}

					// Same check for the slot the drag started from, which now holds the target's
					// old text.
					for (int i = 0; i < descriptionTxtId.length; i++) {
						if (draggingItems == descriptionTxt[i]) {
							if (draggingItems.getText().toString()
									.equalsIgnoreCase(correctAnswers[i])) {
								draggingItems.setEnabled(false);
								draggingItems.setBackgroundColor(Color.parseColor("#00744c"));
								counter++;
							}
						}
					}
					if (counter == 6) {

						 AppUtils.slideFadeView(findViewById(R.id.wellDone_Txt), 0f, 1f, 0,
						 ResourceUtil.getPixelsForDpX(70), 0, 0, 200, 0, true);
						 ResourceUtil.playAudio("cbse_g10_s02_l08_t02_WellDone");
					}

				}

				break;
			default:
				break;

			}

			return true;
		}
	}

}
