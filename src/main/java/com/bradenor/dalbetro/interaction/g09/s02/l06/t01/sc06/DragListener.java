/*
 * Scores drops onto the two drop containers. The dropped text is compared with the six expected
 * strings for that column. A match moves the text view out of bottomLay into the column's next
 * free slot, with a highlight and a sound. A mismatch shows the text in that slot on white with
 * vibration and a shake, clears it 600 ms later, and puts the view back at the front of bottomLay.
 * When bottomLay is empty, a final clip plays and the list is hidden.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc06;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressWarnings("deprecation")
public class DragListener implements View.OnDragListener {
	public Animation shake;
	public int referenceNum = 0;
	public Vibrator vibe;
	public RelativeLayout bottomLay;
	
	/**
	 * indexVal[0] counts filled xylem slots and indexVal[1] filled phloem slots. The array belongs
	 * to TouchListener, so the counts survive the new DragListener built for each drag.
	 */
	public int[] indexVal;
	public Context mContext;
	public TextView[] dragText;
	public LinearLayout[] dropRelative;
	public TextView[] dropTextXylem, dropTextPhloem;
	public DisposableRelativeLayout msView;
	public String[] xylemText={"Transports water and minerals","Carries material to leaves","Has unidirectional movement","Has tubular shape with thick cell wall","Dead tissue","Impermeable"};
	public String[] phloemText={"Carries material to growing parts and storage organs","Permeable","Has bidirectional movement","Living tissue","Has elongated, tubular shape with thin cell wall","Transports food and nutrients"};
	public TouchListener longTouch;
	/**
	 * Index into dragText of the view being dragged, fixed when this listener is built.
	 */
	public int dragValue;
	public int finalValue = 0;

	public DragListener(DisposableRelativeLayout msView, TextView[] dragText, TextView[] dropTextXylem, TextView[] dropTextPhloem,
			LinearLayout[] dropRelative,int dragValue,int[] indexVal,RelativeLayout bottomLay, Context context) {
		mContext = context;
		this.msView = msView;
		this.dragValue=dragValue;
		this.dragText = dragText;
		this.indexVal=indexVal;
		this.dropRelative = dropRelative;
		this.bottomLay=bottomLay;
		this.dropTextXylem = dropTextXylem;
		this.dropTextPhloem = dropTextPhloem;
		dropRelative[0].setOnDragListener(this);
		dropRelative[1].setOnDragListener(this);
		vibe = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
		shake= AnimationUtils.loadAnimation(mContext, R.anim.shake);
	}

	/**
	 * Per-column match result. Each drag gets a new DragListener, so both entries start false for
	 * every drop.
	 */
	public boolean[] flag = { false, false };

	/**
	 * Returns true for every action; returning true from ACTION_DRAG_STARTED is what keeps the
	 * container receiving the later ACTION_DROP.
	 */
	@Override
	public boolean onDrag(View v, DragEvent event) {

		int action = event.getAction();
		switch (action) {
		case DragEvent.ACTION_DRAG_STARTED:

			break;
		case DragEvent.ACTION_DRAG_LOCATION:
			break;

		case DragEvent.ACTION_DRAG_ENTERED:
			break;

		case DragEvent.ACTION_DRAG_EXITED:
			break;

		case DragEvent.ACTION_DRAG_ENDED:
			break;

		case DragEvent.ACTION_DROP:

			// Chooses the column by the id of the container that got the drop; any other view
			// returns before the completion check.
			switch (v.getId()) {
			case R.id.xylem:
			{
				
				msView.disposeAll();
				ResourceUtil.releaseMediaPlayer();
				xylem();
			};
			break;

			case R.id.phloem:
			{
				msView.disposeAll();
				ResourceUtil.releaseMediaPlayer();
				phloem();
			};
			break;

			default:
				return true;
				}
			dropAllText();
			break;
		}
		return true;
	}

	/**
	 * Example: with indexVal[1] at 2, dropping Permeable matches phloemText[1], so the view leaves
	 * bottomLay, slot 2 shows the text and indexVal[1] becomes 3. Dropping Dead tissue instead
	 * flashes slot 2 and leaves indexVal[1] at 2, so the next try uses the same slot. Once six
	 * slots are filled, further drops here change nothing.
	 */
	private void phloem() {

		String tag = dragText[dragValue].getText().toString();
		for (int i = 0; i <phloemText.length; i++) {
			if (tag.equals(phloemText[i]))
				flag[1] = true;
		}

		if (indexVal[1] < 6) {
			if (flag[1]) {
				if (true) {
					// Only this removal shrinks bottomLay, and dropAllText waits for bottomLay to
					// reach zero children.
					bottomLay.removeView(dragText[dragValue]);

					dropTextPhloem[indexVal[1]].setText(tag);
					dropTextPhloem[indexVal[1]].setVisibility(View.VISIBLE);
					dropTextPhloem[indexVal[1]].setBackgroundColor(Color.parseColor("#d6aaff"));
					indexVal[1]++;
					
					
					ResourceUtil.playAudio("cbse_g09_s02_l06_positive_sfx1");

				}
			} else {
				if (indexVal[1] < 6) {
					dropTextPhloem[indexVal[1]].setVisibility(View.VISIBLE);
					dropTextPhloem[indexVal[1]].setText(tag);
					dropTextPhloem[indexVal[1]].setBackgroundColor(Color.WHITE);
					vibe.vibrate(600);// milliseconds
					dropTextPhloem[indexVal[1]].startAnimation(shake);
					msView.postThreadDelayed(new Runnable() {

						@Override
						public void run() {
							dropTextPhloem[indexVal[1]].setVisibility(View.INVISIBLE);
							dropTextPhloem[indexVal[1]].setText("");
						}
					}, 600);
					// a wrong answer puts the dragged text back into the list
					bottomLay.removeView(dragText[dragValue]);
					int count = bottomLay.getChildCount();
					// Removing and re-adding at index 0 leaves the child count unchanged and puts
					// the view first in the list.
					bottomLay.addView(dragText[dragValue], 0);
					
					
					ResourceUtil.playAudio("cbse_g09_s02_l06_positive_sfx");

				}
			}

		}
	}

	/**
	 * Same steps as phloem for the xylem column, using indexVal[0], flag[0] and xylemText; its
	 * mismatch branch relies on the outer check that a slot is free.
	 */
	private void xylem() {

		String tag = dragText[dragValue].getText().toString();
		for (int i = 0; i <xylemText.length; i++) {
			if (tag.equals(xylemText[i]))
				flag[0] = true;
		}

		if (indexVal[0] < 6) {
			if (flag[0]) {
				if (true) {
					bottomLay.removeView(dragText[dragValue]);

					dropTextXylem[indexVal[0]].setText(tag);
					dropTextXylem[indexVal[0]].setVisibility(View.VISIBLE);
					dropTextXylem[indexVal[0]].setBackgroundColor(Color.parseColor("#d6aaff"));
					indexVal[0]++;
					
					
					ResourceUtil.playAudio("cbse_g09_s02_l06_positive_sfx1");

				}
			} else {
				
					dropTextXylem[indexVal[0]].setVisibility(View.VISIBLE);
					dropTextXylem[indexVal[0]].setText(tag);
					vibe.vibrate(600);// milliseconds
					dropTextXylem[indexVal[0]].startAnimation(shake);
					dropTextXylem[indexVal[0]].setBackgroundColor(Color.WHITE);
					msView.postThreadDelayed(new Runnable() {

						@Override
						public void run() {
							dropTextXylem[indexVal[0]].setVisibility(View.INVISIBLE);
							dropTextXylem[indexVal[0]].setText("");
						}
					}, 600);
					// a wrong answer puts the dragged text back into the list
					bottomLay.removeView(dragText[dragValue]);
					ViewHelper.logValue("child count", bottomLay.getChildCount());
					bottomLay.addView(dragText[dragValue], 0);
					
					ResourceUtil.playAudio("cbse_g09_s02_l06_positive_sfx");

				
			}

		}
	}

	/**
	 * Only correct drops remove views from bottomLay, so zero children means all twelve texts sit
	 * in slots.
	 */
	public void dropAllText() {
		
		if (bottomLay.getChildCount() == 0) {
			ResourceUtil.playAudio("cbse_g09_s02_l06_t01_WellDone");
			bottomLay.setVisibility(View.INVISIBLE);
		}
	}

}
