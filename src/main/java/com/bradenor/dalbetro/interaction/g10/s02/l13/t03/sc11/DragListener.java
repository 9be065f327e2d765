/*
 * Handles drops on the two answer columns of a matching exercise and grades what was placed. A
 * drop writes the dragged statement into the current row of the column it landed on. After 600 ms
 * the statement's partner from the other list fills the same row of the other column, the
 * statement's row container is removed and the row counters advance. When a drop arrives with the
 * row counter at 4, an action button appears whose clicks grade, show the correct answers and
 * restore the player's answers. Row counters, stored texts and click flags live in arrays passed
 * in by the caller, so that state is shared with it.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc11;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class DragListener implements View.OnDragListener{
	public Animation shake;
	public Context mContext;
	/**
	 * Set by check() from dragValue[0]; the delayed runnables read it to choose which row
	 * container to remove.
	 */
	public int textViewIndex;
	public int referenceNum = 0;
	public DisposableRelativeLayout msView;
	public TouchListener longTouch;
	public final LinearLayout dropRelative[];
	/**
	 * ionicText[i] and covalentText[i] form a pair. A statement dropped in either column brings
	 * its partner at the same index into the other column.
	 */
	public String ionicText[] = {
			"It is used to operate house-hold appliances and in power stations like thermal, wind or hydel power stations.",
			"The  direction of current changes after every half circle by the coil.",
			"One end of the armature is always attached to the same brush.",
			"One arm of the armature is fixed to one of the slip-rings while the second arm is fixed to the other.",
			"The armature is connected to two slip-rings.",
	};
	public String covalentText[] = {
			"It is used in low voltage applications such as hand powered torches, mobile chargers etc.",
			"The direction of current does not change.",
			"Each end of the armature alternately is attached " +
					"\nto each of the brushes.",
					"One arm of the armature is fixed to one half of the commutator while the second arm is fixed to the other half.",
					"The armature is connected to a split-ring commutator.",
	};

	public Vibrator vibe;
	public boolean flag1;
	public final TextView dropTextIonic[], dragText[];
	public final TextView dropTextCovalent[];
	/**
	 * dragValue[0] is read as the dragText index of the statement being dropped and is never
	 * written here. indexVal[1] is the next view row and indexVal[2] the next stored slot; both
	 * advance together.
	 */
	public int dragValue[], indexVal[];
	public String covalentTextStored[], ionicTextStored[];
	public boolean click[];
	public RelativeLayout  bottomDragLay[], bottomLay;
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * flag[1] and flag[0] record whether the dropped text belongs to the list of the column it
	 * landed on.
	 */
	public boolean flag[] =  new boolean[]{false, false, false};
	public int alternateTextIndex = 0;

	/**
	 * Keeps the caller's array references and registers itself on dropRelative[0] and [1], so
	 * dropRelative needs at least two entries.
	 */
	public DragListener(DisposableRelativeLayout msView, TextView dragText[], final TextView dropTextIonic[], final TextView dropTextCovalent[], LinearLayout dropRelative[], RelativeLayout bottomLay, RelativeLayout bottomDragLay[], int dragValue[], int indexVal[], boolean click[], String ionicTextStored[], String covalentTextStored[], Context context) {
		mContext = context;
		this.msView = msView;
		this.dragValue = dragValue;
		this.indexVal = indexVal;
		this.covalentTextStored = covalentTextStored;
		this.ionicTextStored = ionicTextStored;
		this.dropRelative = dropRelative; 
		this.dropTextIonic = dropTextIonic;
		this.dropTextCovalent = dropTextCovalent;
		this.click = click;
		this.dragText = dragText;
		this.bottomDragLay = bottomDragLay;
		this.bottomLay = bottomLay;
		dropRelative[0].setOnDragListener(this);
		dropRelative[1].setOnDragListener(this);
	}




	/**
	 * For dragValue[0] from 0 to 9, sets textViewIndex to dragValue[0] mod 5, so 7 gives 2, as
	 * does 2; statements k and k + 5 share row container k. Any other value leaves textViewIndex
	 * unchanged and returns -1.
	 */
	private int check(){
		if(dragValue[0] == 0){
			textViewIndex = 0;
			return 5;
		}
		else if(dragValue[0] == 1){
			textViewIndex = 1;
			return 6;
		}
		else if(dragValue[0] == 2){
			textViewIndex = 2;
			return 7;
		}
		else if(dragValue[0] == 3){
			textViewIndex = 3;
			return 8;
		}
		else if(dragValue[0] == 4){
			textViewIndex = 4;
			return 9;
		}
		else if(dragValue[0] == 5){
			textViewIndex = 0;
			return 1;
		}
		else if(dragValue[0] == 6){
			textViewIndex = 1;
			return 2;
		}
		else if(dragValue[0] == 7){
			textViewIndex = 2;
			return 3;
		}
		else if(dragValue[0] == 8){
			textViewIndex = 3;
			return 4;
		}
		else if(dragValue[0] == 9){
			textViewIndex = 4;
			return 5;
		}
		return -1;
	}

	private void ionic(TextView dragTextValue){
		check();
		String text = dragTextValue.getText().toString();
		flag[1] = false;
		// If the text equals ionicText[i], flag[1] becomes true; if it equals covalentText[i],
		// flag[1] stays false. Either way alternateTextIndex becomes i. Dropping covalentText[3]
		// here gives false and 3, so after 600 ms the other column gets ionicText[3]. Text found
		// in neither list keeps the previous index.
		for (int i = 0; i < ionicText.length; i++) {
			if(text.equals(ionicText[i])){ 
				flag[1] = true;
				alternateTextIndex = i;
			}
			else if(text.equals(covalentText[i])){
				alternateTextIndex = i;
			}
		}
		// Only rows 0 to 4 are written; with indexVal[1] at 5 or more this drop places nothing.
		if(indexVal[1] < 5){ 
			ionicTextStored[indexVal[2]] = text;
			ViewHelper.createBuilderThreeStrings("drag text io:  ", text, "  index;  ").append(alternateTextIndex).toString();
			dropTextIonic[indexVal[1]].setText(text);
			dropTextIonic[indexVal[1]].setVisibility(View.VISIBLE);
			// The runnable reads flag[1], alternateTextIndex and textViewIndex 600 ms after the
			// drop. The statements, disabled in onDrag, are re-enabled only by the 1000 ms
			// runnable, after that read.
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					if(flag[1]){
						dropTextCovalent[indexVal[1]].setText(covalentText[alternateTextIndex]);
						covalentTextStored[indexVal[2]] = covalentText[alternateTextIndex];
					}
					else{ 
						dropTextCovalent[indexVal[1]].setText(ionicText[alternateTextIndex]);
						covalentTextStored[indexVal[2]] = ionicText[alternateTextIndex];
					}
					dropTextCovalent[indexVal[1]].setVisibility(View.VISIBLE);
					// For example, dragValue[0] of 6 gives textViewIndex 1 in check(), so
					// bottomDragLay[1] leaves bottomLay.
					bottomLay.removeView(bottomDragLay[textViewIndex]);
					indexVal[1]++;
					indexVal[2]++;
				}
			}, 600);
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					for(int i = 0; i < 10; i++){
						dragText[i].setEnabled(true);
					}
				}
			}, 1000);
		}
	}

	/**
	 * Mirrors ionic with the columns swapped. flag[0] is true when the text is in covalentText,
	 * and the partner goes to the ionic column after 600 ms.
	 */
	private void covalent(TextView dragTextValue){
		check();
		String text = dragTextValue.getText().toString();
		flag[0] = false;
		for (int i = 0; i < covalentText.length; i++) {
			if(text.equals(covalentText[i])){  
				flag[0] = true;
				alternateTextIndex = i;
			}
			else if(text.equals(ionicText[i])){
				alternateTextIndex = i;
			}
		}
		ViewHelper.createBuilderThreeStrings("drag text co:  ", text, "  index;  ").append(alternateTextIndex).toString();
		if(indexVal[1] < 5){ 
			covalentTextStored[indexVal[2]] = text;
			dropTextCovalent[indexVal[1]].setText(text);
			dropTextCovalent[indexVal[1]].setVisibility(View.VISIBLE);
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					if(flag[0]){ 
						dropTextIonic[indexVal[1]].setText(ionicText[alternateTextIndex]);
						ionicTextStored[indexVal[2]] = ionicText[alternateTextIndex];
					}
					else{ 
						dropTextIonic[indexVal[1]].setText(covalentText[alternateTextIndex]);
						ionicTextStored[indexVal[2]] = covalentText[alternateTextIndex];
					}
					dropTextIonic[indexVal[1]].setVisibility(View.VISIBLE);
					bottomLay.removeView(bottomDragLay[textViewIndex]);
					indexVal[1]++;
					indexVal[2]++;
				}
			}, 600);
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					for(int i = 0; i < 10; i++){
						dragText[i].setEnabled(true);
					}
				}
			}, 1000);
			flag1 = false;
		}
	}

	@Override
	public boolean onDrag(View v, DragEvent event) {
		final int action = event.getAction();
		switch (action) {
		case DragEvent.ACTION_DRAG_STARTED:
			break;

		case  DragEvent.ACTION_DRAG_ENTERED:
			break;

		case DragEvent.ACTION_DRAG_EXITED:

			break;

		case DragEvent.ACTION_DROP:
			// A drop on the xylem column fills the ionic side and one on phloem fills the covalent
			// side, and the ten statements are disabled first. A drop on any other view returns
			// before endDrag.
			switch (v.getId()) {
			case R.id.xylem:{
				for (int i = 0; i < 10; i++) {
					dragText[i].setEnabled(false);
				}
				ionic(dragText[dragValue[0]]);
				ViewHelper.newBuilder("dragValueX   : ").append(dragValue[0]).toString();
				break;
			}
			case R.id.phloem:{
				for (int i = 0; i < 10; i++) {
					dragText[i].setEnabled(false);
				}
				covalent(dragText[dragValue[0]]);
				ViewHelper.newBuilder("dragValue C  : ").append(dragValue[0]).toString();				
				break;
			}
			default:
				return true;
			}
			// Runs at once, before the 600 ms runnable that increments indexVal[1].
			endDrag();
			break;
		case DragEvent.ACTION_DRAG_ENDED:
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Because indexVal[1] is incremented only in the delayed runnable, it still holds the row this
	 * drop wrote, so 4 means row index 4 was just filled. The button is set up after 1600 ms, once
	 * the 600 ms and 1000 ms runnables are due.
	 */
	private void endDrag(){
		ViewHelper.newBuilder("submit Val").append(indexVal[1]).toString();
		if(indexVal[1] == 4){
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					dragText[10].setText("Submit");
					dragText[10].setEnabled(true);
					dragText[10].setVisibility(View.VISIBLE);
					dragText[10].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							ViewHelper.newBuilder("submit called").append(click[0]).toString();
							// The first click grades and sets click[0]. Later clicks alternate on
							// click[1] between showing the answers and restoring the player's own,
							// with the label going Show answer, My answer, Show answer.
							if(click[0] == false){
								submit();
								click[0] = true;
							}
							else if (click[1] == false) {
								showAnswer();
								click[1] = true;
							}
							else if(click[1] == true){ 
								myAnswer();
								click[1] = false;
							}
						}
					});
				}
			}, 1600);
		}
	}

	/**
	 * Writes the stored texts back into all six rows of each column and regrades each row. A row
	 * gets #00c900 when its text is one of that column's own statements and #ff2d2e otherwise.
	 */
	public void myAnswer(){
		for (int i = 0; i < ionicTextStored.length; i++) {
			dropTextIonic[i].setText(ionicTextStored[i]);
			boolean check = false;
			for (int j = 0; j < ionicText.length; j++) {
				if(dropTextIonic[i].getText().toString().equals(ionicText[j])){ 
					check = true;
				}
			}
			if(check)
				dropTextIonic[i].setBackgroundColor(Color.parseColor("#00c900"));
			else 
				dropTextIonic[i].setBackgroundColor(Color.parseColor("#ff2d2e"));
		}
		for (int i = 0; i < covalentTextStored.length; i++) {
			dropTextCovalent[i].setText(covalentTextStored[i]);;
			boolean check = false;
			for (int j = 0; j < covalentText.length; j++) {
				if(dropTextCovalent[i].getText().toString().equals(covalentText[j])){ 
					check = true;
				}
			}
			if(check)
				dropTextCovalent[i].setBackgroundColor(Color.parseColor("#00c900"));
			else
				dropTextCovalent[i].setBackgroundColor(Color.parseColor("#ff2d2e"));
		}
		dragText[10].setText("Show answer");
	}

	/**
	 * Grades rows 0 to 4 without changing their text. A row gets #00c900 if its text appears
	 * anywhere in its column's list, so the order of rows within a column does not affect the
	 * result.
	 */
	public void submit(){
		for (int i = 0; i < 5; i++) {
			boolean check = false;
			for (int j = 0; j < ionicText.length; j++) {
				if(dropTextIonic[i].getText().toString().equals(ionicText[j])){ 
					check = true;
				}
			}
			if(check)
				dropTextIonic[i].setBackgroundColor(Color.parseColor("#00c900"));
			else 
				dropTextIonic[i].setBackgroundColor(Color.parseColor("#ff2d2e"));
		}
		for ( int i = 0; i < 5; i++) {
			boolean check = false;
			for (int j = 0; j < covalentText.length; j++) {
				if(dropTextCovalent[i].getText().toString().equals(covalentText[j])){
					check = true;
				}
			}
			if(check)
				dropTextCovalent[i].setBackgroundColor(Color.parseColor("#00c900"));
			else 
				dropTextCovalent[i].setBackgroundColor(Color.parseColor("#ff2d2e"));
		}
		dragText[10].setText("Show answer");
	}

	/**
	 * Writes each list into rows 0 to 4 in order and leaves the stored arrays alone, so myAnswer
	 * can later restore the player's placements.
	 */
	public void showAnswer(){
		// the helper colours the view and returns the next index
		for (int i = 0; i < ionicText.length; ) {
			dropTextIonic[i].setText(ionicText[i]);
			i = ViewHelper.setBackgroundAndAdvance("#00c900", dropTextIonic[i], i, 1);
		}
		for ( int i = 0; i < covalentText.length; ) {
			dropTextCovalent[i].setText(covalentText[i]);
			i = ViewHelper.setBackgroundAndAdvance("#00c900", dropTextCovalent[i], i, 1);
		}
		dragText[10].setText("My answer");
	}

}
