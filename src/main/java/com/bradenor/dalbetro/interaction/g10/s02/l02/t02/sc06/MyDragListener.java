/*
 * Handles drops of a dragged answer text onto three fill-in blanks and unlocks the submit view
 * once all three are filled. MyTouchListener builds one instance per drag, passing in the dragged
 * text view, and registers it on the three blank layouts, so dragFlag starts false for every drag.
 * A drop on a blank runs dropText, which swaps the blank's content and releases any earlier
 * occupant, and then submit, which enables the submit view when every blank has text. If the drag
 * ends without such a drop, the dragged view's background is reset.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t02.sc06;

import android.content.Context;
import android.view.DragEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class MyDragListener implements View.OnDragListener {
	public Context ctx;
	public TextView submit, dragText;
	public RelativeLayout firstfillLayout, secondfillLayout, thirdfillLayout,
			rootContainer;
	public int[] textIndex;
	/**
	 * Set true once this drag has been dropped on a blank, and read when the drag ends to decide
	 * whether the dragged view needs restoring.
	 */
	public boolean dragFlag = false;
	public String firstValue, secondValue, thirdValue;

	public MyDragListener(final Context ctx, RelativeLayout rootView,
			TextView submit, TextView text) {
		super();
		this.ctx = ctx;
		this.submit = submit;
		this.dragText = text;
		dragFlag = false;
		rootContainer = rootView;
		firstfillLayout = (RelativeLayout) rootContainer
				.findViewById(R.id.firstfillLayout);
		secondfillLayout = (RelativeLayout) rootContainer
				.findViewById(R.id.secondfillLayout);
		thirdfillLayout = (RelativeLayout) rootContainer
				.findViewById(R.id.thirdfillLayout);

	}

	@Override
	public boolean onDrag(View layoutview, DragEvent dragevent) {
		int action = dragevent.getAction();
		switch (dragevent.getAction()) {

		case DragEvent.ACTION_DRAG_ENDED:
			// The drag ended without a drop on a blank: restore the dragged text
			if (dragFlag == false) {
				ResourceUtil.setBackgroundCompat(dragText,
						ResourceUtil.createColorStateDrawable("#f57c00",
								"#f57c00", 6));
			}
			break;
		case DragEvent.ACTION_DROP:

			if (dragevent.getAction() == DragEvent.ACTION_DROP) {
				// Only drops on the three blank layouts count, so a drop anywhere else leaves
				// dragFlag false and the end-of-drag branch restores the dragged view.
				int id = layoutview.getId();
				if (id == R.id.firstfillLayout || id == R.id.secondfillLayout
						|| id == R.id.thirdfillLayout) {

					dragFlag = true;

					dropText(layoutview);
					submit();

				}
			}

		}

		// Returning true for every event, including the start of the drag, keeps this listener
		// receiving the later drop and end events for its view.
		return true;

	}

	/**
	 * Each blank's text view is read from the submit view's keyed tags, whose keys are the three
	 * blank text ids. Nothing here disables submit again, so once all three blanks are non-empty
	 * it stays enabled.
	 */
	public void submit() {

		firstValue = ((TextView) submit.getTag(R.id.firstfillTxt)).getText()
				.toString();

		secondValue = ((TextView) submit.getTag(R.id.secondfillTxt)).getText()
				.toString();

		thirdValue = ((TextView) submit.getTag(R.id.thirdfillTxt)).getText()
				.toString();

		if (!firstValue.isEmpty() && !secondValue.isEmpty()
				&& !thirdValue.isEmpty()) {
			submit.setAlpha(1);
			submit.setEnabled(true);
		}

	}

	public void dropText(View view) {

		TextView targetTxtView = null;
		// The cast assumes that the blank layout's first child is its text view.
		targetTxtView = (TextView) ((RelativeLayout) view).getChildAt(0);

		// The blank's tag holds the text view that was dropped into it before
		if (targetTxtView.getTag() != null) {

			if (((TextView) targetTxtView.getTag())
					.getTag(R.id.displayTxt) != null) {

				// A previous occupant whose own displayTxt tag equals displayTxt is greyed and
				// disabled instead of going back to the pool. Any other occupant is re-enabled and
				// has its scoreTxt marker cleared, so it can be dragged again.
				if ((Integer) ((TextView) targetTxtView.getTag())
						.getTag(R.id.displayTxt) == R.id.displayTxt) {
					ResourceUtil.setBackgroundCompat(
							(View) targetTxtView.getTag(),
							ResourceUtil.createColorStateDrawable("#b0bec5",
									"#b0bec5", 0));
					((View) targetTxtView.getTag()).setEnabled(false);
				}

			}

			else {

				ResourceUtil.setBackgroundCompat(
						(View) targetTxtView.getTag(),
						ResourceUtil.createColorStateDrawable("#f57c00",
								"#f57c00", 0));

				((View) targetTxtView.getTag()).setEnabled(true);

				((View) targetTxtView.getTag()).setTag(R.id.scoreTxt, null);

			}

		}

		targetTxtView.setText(dragText.getText());

		// Storing the dragged view here lets the next drop on this blank find and release it.
		targetTxtView.setTag(dragText);

		targetTxtView.setVisibility(View.VISIBLE);

		ResourceUtil.setBackgroundCompat(targetTxtView,
				ResourceUtil.createColorStateDrawable("#1de9b6", "#f57C00", 0));

		ResourceUtil
				.setBackgroundCompat(
						dragText,
						ResourceUtil.createColorStateDrawable("#f57c00",
								"#b0bec5", 0));

		dragText.setEnabled(false);

		// The scoreTxt marker flags the dragged view as placed, and releasing it through the else
		// branch above clears the marker.
		dragText.setTag(R.id.scoreTxt, R.id.scoreTxt);

	}
}
