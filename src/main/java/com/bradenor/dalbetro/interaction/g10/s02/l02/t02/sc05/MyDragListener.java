/*
 * Handles drops of formula tiles onto the three answer slots. A drop onto a fill layout copies the
 * tile's text into that layout's first child, links slot to tile through its tag and locks the
 * tile; a tile it displaces is freed, or greyed if used in an earlier round. After each drop
 * Submit is enabled once all three slots hold text.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t02.sc05;

import android.content.Context;
import android.view.DragEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

//drag listener
public class MyDragListener implements View.OnDragListener {

	public Context ctx;
	public TextView submit,dragText;
	/**
	 * Set on a drop onto a slot and never cleared here; while false, the end of a drag repaints
	 * the dragged tile orange.
	 */
	public boolean dragFlag = false;
	public String firstValue,secondValue,thirdValue;
	public int[] textIndex;
	public RelativeLayout rootContainer,firstfillLayout,secondfillLayout,thirdfillLayout;

	public MyDragListener(Context context, RelativeLayout rootContainer, TextView submit, TextView dragText) {
		ctx = context;
		this.submit = submit;
		this.dragText = dragText;
		this.dragFlag = false;
		this.rootContainer = rootContainer;
		firstfillLayout=(RelativeLayout) rootContainer.findViewById(R.id.firstfillLayout);
		secondfillLayout=(RelativeLayout) rootContainer.findViewById(R.id.secondfillLayout);
		thirdfillLayout=(RelativeLayout) rootContainer.findViewById(R.id.thirdfillLayout);

	}

	/**
	 * view must be a fill layout whose first child is the slot TextView; that slot's plain tag
	 * holds the tile last dropped into it.
	 */
	public void dropText(View view) {
		RelativeLayout layout=(RelativeLayout) view;
		TextView dropTextView = (TextView) layout.getChildAt(0);
		if(dropTextView.getTag() != null){
			if(((TextView)dropTextView.getTag()).getTag(R.id.displayTxt) != null){
				// A displaced tile with the displayTxt mark stays greyed and disabled; otherwise
				// it becomes draggable again and loses its scoreTxt mark.
				if(((Integer) ((TextView)dropTextView.getTag()).getTag(R.id.displayTxt)).intValue() == R.id.displayTxt){
					ResourceUtil.setBackgroundCompat((View) dropTextView.getTag(),ResourceUtil.createColorStateDrawable("#b0bec5", "#b0bec5", 0.0f));
					((View)dropTextView.getTag()).setEnabled(false);
				}

			}else{
				ResourceUtil.setBackgroundCompat((View) dropTextView.getTag(),ResourceUtil.createColorStateDrawable("#f57c00", "#f57c00", 0.0f));
				((View)dropTextView.getTag()).setEnabled(true);
				((View)dropTextView.getTag()).setTag(R.id.scoreTxt,null);
			}
		}

		
		dropTextView.setText(dragText.getText());
		dropTextView.setTag(dragText);
		dropTextView.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(dropTextView,ResourceUtil.createColorStateDrawable("#1de9b6", "#f57c00", 0.0f));
		ResourceUtil.setBackgroundCompat(dragText,ResourceUtil.createColorStateDrawable("#f57c00", "#b0bec5", 0.0f));
		dragText.setEnabled(false);
		// The scoreTxt mark flags the tile as placed; the view's Next branch turns it into a
		// displayTxt mark.
		dragText.setTag(R.id.scoreTxt,R.id.scoreTxt);
	}


	/**
	 * Returning true for every action, including ACTION_DRAG_STARTED, keeps this view receiving
	 * the drag's later events.
	 */
	@Override
	public boolean onDrag(View v, DragEvent event) {

		int dragevent = event.getAction();
		switch (dragevent) {

		case DragEvent.ACTION_DRAG_ENTERED:
			break;
		case DragEvent.ACTION_DRAG_EXITED:

			break;
		case DragEvent.ACTION_DRAG_ENDED:
			if(!dragFlag) {
				ResourceUtil.setBackgroundCompat(dragText,ResourceUtil.createColorStateDrawable("#f57c00", "#f57c00", 6.0f));
			} 
			break;
		case DragEvent.ACTION_DROP:

			int id = v.getId();
			// Drops on any other view are ignored.
			if(id == R.id.firstfillLayout || id == R.id.secondfillLayout
					|| id == R.id.thirdfillLayout) {
				dragFlag = true;
				dropText(v);
				submit();
			} 
			break;
		}

		return true;
	}
	/**
	 * Only ever enables Submit, at full alpha, once all three slots read through Submit's tags are
	 * non-empty; disabling is left to the view.
	 */
	public void submit(){
		firstValue = ((TextView)submit.getTag(R.id.firstfillTxt)).getText().toString();
		secondValue = ((TextView)submit.getTag(R.id.secondfillTxt)).getText().toString();
		thirdValue = ((TextView)submit.getTag(R.id.thirdfillTxt)).getText().toString();
		
		if(!firstValue.isEmpty() && !secondValue.isEmpty() && !thirdValue.isEmpty()){
			submit.setAlpha(1);
			submit.setEnabled(true);
		}
	}
}
