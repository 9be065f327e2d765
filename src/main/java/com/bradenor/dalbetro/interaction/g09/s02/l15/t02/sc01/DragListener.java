/*
 * Judges drops onto two columns, each with a fixed list of correct texts, where dragged item i is
 * paired with item i + 5 or i - 5. A drop fills the current row in the target column with the
 * dragged text and colours it by correctness. 600 ms later it writes the partner text into the
 * same row of the other column, removes that pair's tray container and advances the row. After the
 * fifth drop, a delayed check counts the correct rows and shows either a success message or a
 * retry button that resets the screen. The dragged index and the row counter are read from arrays
 * passed in by reference, so any holder of the same arrays shares these values.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc01;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class DragListener implements View.OnDragListener{
	
	/**
	 * dragValue[0] is read as the index into dragText of the item being dropped.
	 */
	public int[] dragValue;
	/**
	 * indexVal[1] is the next free row, 0 to 4, in both columns. It rises 600 ms after each
	 * accepted drop and restartScreen sets it back to 0.
	 */
	public int[]indexVal;
	public final TextView[] dropTextMixed;
	public final TextView[] dropTextInter;
	public final TextView[] dragText;
	public RelativeLayout[] bottomDragLay;
	public RelativeLayout bottomLay;
	public Vibrator vibe; 
	public final LinearLayout[] dropRelative;
	public TouchListener longTouch;
	public Animation shake;  
	public int referenceNum = 0;
	public int textIndex,textViewIndex;

	/**
	 * A drop is judged by exact string equality with these entries, so each must match the item's
	 * shown text exactly, including the line break and the trailing space in interText.
	 */
	public String[] mixedText = {"Equal emphasis on each crop","Growing two or more crops in the same field","The purpose is to reduce risk of failure of a crop","Does not prevent pests and diseases","Competition between crops"};
	public String[] interText = {"Emphasis is on the main crop","Growing few rows of crop A alternately after \nfew rows of crop B","The purpose is to maximize the utilization of nutrients","Prevents pests and diseases","No competition between crops "};
	public int finalValue = 0;
	public DisposableRelativeLayout msView;	
	public ViewAnimation viewAnimation = new ViewAnimation();
	public boolean[] flag = {false,false,false};
	/**
	 * Filled by the final check, and reset to zero only in restartScreen.
	 */
	public int textCount1 = 0,textCount2 = 0;
	public int alternateTextIndex = 0;
	
	public DragListener(final DisposableRelativeLayout view,TextView[] dragText,TextView[] dropTextMixed,TextView[] dropTextInter,LinearLayout[] dropRelative,RelativeLayout bottomLay,RelativeLayout[] bottomDragLay,int[] dragValue,int[] indexVal, Context context) {
		mContext = context;
		msView= view;	
		this.dragValue = dragValue;
		this.indexVal = indexVal;
		this.dropTextMixed = dropTextMixed;
		this.dropTextInter = dropTextInter;
		this.dragText = dragText;
		this.bottomDragLay = bottomDragLay;
		this.dropRelative = dropRelative;
		this.bottomLay = bottomLay;
		dropRelative[0].setOnDragListener(this);
		dropRelative[1].setOnDragListener(this);
	}
	public void dropAllText() {

	}
	public Context mContext;
	@Override
	public boolean onDrag(View view, DragEvent event) {
		final int action = event.getAction();
		switch(action) {
		case DragEvent.ACTION_DRAG_STARTED:
			break;
		case DragEvent.ACTION_DRAG_ENTERED:

			break;
		case DragEvent.ACTION_DROP:	
			// R.id.xylem is handled as the mixed column and R.id.phloem as the inter column. A
			// drop on any other view returns early and skips endDrag.
			switch(view.getId()) {
			case R.id.xylem:
				mixed(dragText[dragValue[0]]);

				break;
			case R.id.phloem:
				inter(dragText[dragValue[0]]);
				break;
			default:
				return true;
			}
			dropAllText();
			endDrag();
			
			break;
		}

		return true;
	}
	// Sets textIndex/textViewIndex for the dragged text and returns the index of its counterpart text, or -1 if unknown.
	private int check() {
		// Indices 0 to 4 map to partner i + 5 and indices 6 to 9 map to i - 5. For index 5, num
		// keeps its initial 0, which is its partner. Example: dragValue[0] = 7 sets textIndex and
		// textViewIndex to 2 and returns 2.
		int num = 0;
		if(dragValue[0]==0) {
			textIndex = 0;
			textViewIndex = 0;
			num = 5;
		}
		else if(dragValue[0]==1) {
			textIndex = 1;
			textViewIndex = 1;
			num = 6;
		} else 	if(dragValue[0]==2) {
			textIndex = 2;
			textViewIndex = 2;
			num = 7;
		} else if(dragValue[0]==3) {
			textIndex = 3;
			textViewIndex = 3;
			num = 8;
		}else if(dragValue[0]==4) {
			textIndex = 4;
			textViewIndex = 4;
			num = 9;
		}else if(dragValue[0]==5) {
			textIndex = 0;
			textViewIndex = 0;
		}else if(dragValue[0]==6) {
			textIndex = 1;
			textViewIndex = 1;
			num = 1;
		} else if(dragValue[0]==7) {
			textIndex = 2;
			textViewIndex = 2;
			num = 2;
		} else if(dragValue[0]==8) {
			textIndex = 3;
			textViewIndex = 3;
			num = 3;
		} else if(dragValue[0]==9) {
			textIndex = 4;
			textViewIndex = 4;
			num = 4;
		} else {
			num = -1;
		}
		return num;
	}
	private void endDrag() {
		ViewHelper.newBuilderWithString("drag Val").append(indexVal[1]).toString();
		// Only the fifth drop, made while indexVal[1] is still 4, schedules the check. The 1600 ms
		// delay lets that drop's 600 ms row update finish first.
		if(indexVal[1] == 4) {
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					// Counts rows holding a text from their own column's list. A wrong drop puts a
					// foreign text into both columns of its row, so one mistake gives 4 and 4 and
					// leads to Try Again.
					for(int i=0;i<dropTextInter.length;i++) {
						String temp = dropTextInter[i].getText().toString();
						for(int j = 0; j < interText.length; j++) {
							if(temp.equals(interText[j]))
								textCount1++;
						}
					}
					
					for(int i=0;i<dropTextMixed.length;i++) {
						String temp = dropTextMixed[i].getText().toString();
						for(int j = 0; j < mixedText.length; j++) {
							if(temp.equals(mixedText[j]))
								textCount2++;
						}
					}	
					
					ViewHelper.newBuilderWithString(" bvc " ).append(textCount1).toString();
					if(textCount1 == 5 &&  textCount2 == 5) {
						
						dragText[10].setVisibility(View.VISIBLE);
						dragText[10].setText("Well Done!");
						ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx", new MediaPlayer.OnCompletionListener() {
							
							@Override
							public void onCompletion(MediaPlayer mp) {
								ResourceUtil.playAudio("cbse_g09_s02_l15_t01_WellDone");
								
							}
						});
							
						
					}
					else {
						// The result text becomes clickable so the user can reset the rows and the
						// tray.
						dragText[10].setEnabled(true);
						dragText[10].setVisibility(View.VISIBLE);
						dragText[10].setText("Try Again!");
						dragText[10].setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								restartScreen();
							}
						});
							
					}
				}
				}, 1600);
		}
	}
	/**
	 * Handles a drop on the inter column. The other column's row gets the partner from mixedText
	 * when the drop is right, and from interText when it is wrong, so a wrong drop spoils both
	 * rows.
	 */
	private void inter(TextView object) {
		int num = check();
		String drag = object.getText().toString();
		flag[1] = false;
		for(int i = 0; i < interText.length; i++) {
			if(drag.equals(interText[i])) {
				flag[1] = true;
				alternateTextIndex = i;
			}
		}
		// Once five rows are filled, further drops are ignored, and the sixth row in each column
		// is never written.
		if(indexVal[1] < 5) {
			String sfx;
			if(flag[1]) {
				ViewHelper.newBuilderWithString("text index value inter").append(textIndex).toString();
				dropTextInter[indexVal[1]].setText(drag);
				dropTextInter[indexVal[1]].setVisibility(View.VISIBLE);
				dropTextInter[indexVal[1]].setBackgroundColor(Color.parseColor("#d6aaff"));
				// All ten items stay disabled until the delayed step re-enables them. Without
				// this, a second drop could land before indexVal[1] advances and overwrite the
				// same row.
				for(int i = 0; i < 10; i++) {
					dragText[i].setEnabled(false);
				}
				// Moves the partner dragText[num] away. The index set chooses between two calls
				// that differ only by an extra 400 dp offset argument.
				if(dragValue[0] == 0 || dragValue[0] == 3 || dragValue[0] == 2 || dragValue[0] == 6 || dragValue[0] == 9)
					viewAnimation.translateAlphaObject(dragText[num], 0, 0,0,ResourceUtil.getPixelsForDpX(-300), 1f, 0, 500, 600);
				else
					viewAnimation.translateAlphaObject(dragText[num], 0, ResourceUtil.getPixelsForDpX(400),0,ResourceUtil.getPixelsForDpX(-300), 1f, 0, 500, 600);
				msView.postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						dropTextMixed[indexVal[1]].setText(mixedText[textIndex]);
						dropTextMixed[indexVal[1]].setVisibility(View.VISIBLE);
						dropTextMixed[indexVal[1]].setBackgroundColor(Color.parseColor("#d6aaff"));
						// textViewIndex is the same for an item and its partner, so both map to
						// this one tray container.
						bottomLay.removeView(bottomDragLay[textViewIndex]);
							viewAnimation.translateAlphaObject(dragText[0], 0, 0,0,0, 0f, 1f, 50, 10);
							viewAnimation.translateAlphaObject(dragText[5], 0, 0,0,0, 0f, 1f, 50, 10);
						for(int i = 0; i < 10; i++) {
							dragText[i].setEnabled(true);
						}
						indexVal[1]++;
					}
				}, 600);
				sfx = "cbse_g09_s02_l15_positive_sfx";
			}
			else {
				dropTextInter[indexVal[1]].setText(drag);
				dropTextInter[indexVal[1]].setVisibility(View.VISIBLE);
				dropTextInter[indexVal[1]].setBackgroundColor(Color.parseColor("#fa311f"));
				for(int i = 0; i < 10; i++) {
					dragText[i].setEnabled(false);
				}
				if(dragValue[0] == 0 || dragValue[0] == 3 || dragValue[0] == 2 || dragValue[0] == 6 || dragValue[0] == 9)
					viewAnimation.translateAlphaObject(dragText[num], 0, 0,0,ResourceUtil.getPixelsForDpX(-300), 1f, 0, 500, 600);
				else
					viewAnimation.translateAlphaObject(dragText[num], 0, ResourceUtil.getPixelsForDpX(400),0,ResourceUtil.getPixelsForDpX(-300), 1f, 0, 500, 600);
				msView.postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						dropTextMixed[indexVal[1]].setText(interText[textIndex]);
						dropTextMixed[indexVal[1]].setVisibility(View.VISIBLE);
						dropTextMixed[indexVal[1]].setBackgroundColor(Color.parseColor("#fa311f"));
						bottomLay.removeView(bottomDragLay[textViewIndex]);
							viewAnimation.translateAlphaObject(dragText[0], 0, 0,0,0, 0f, 1f, 50, 10);
							viewAnimation.translateAlphaObject(dragText[5], 0, 0,0,0, 0f, 1f, 50, 10);
						ViewHelper.newBuilderWithString("child").append(bottomLay.getChildCount()).toString();
						for(int i = 0; i < 10; i++) {
							
							dragText[i].setEnabled(true);
						}
						indexVal[1]++;
					}
				}, 600);
				sfx = "cbse_g09_s02_l15_negative_sfx";
			}
			ResourceUtil.playAudio(sfx);
		}
		
	}
	/**
	 * Mirror of inter for the mixed column, with the lists swapped. The index set that chooses the
	 * partner's motion, {1, 4, 5, 7, 8}, is the complement of the one in inter.
	 */
	private void mixed(TextView object) {

		int num = check();
		String drag = object.getText().toString();
		flag[0] = false;
		for(int i = 0; i < mixedText.length; i++) {
			if(drag.equals(mixedText[i])) {
				flag[0] = true;
				alternateTextIndex = i;
			}
				
		}
		if(indexVal[1] < 5) {
			String sfx;
			if(flag[0]) {
				for(int i = 0; i < 10; i++) {
					dragText[i].setEnabled(false);
				}
				ViewHelper.newBuilderWithString("text index value mixed").append(textIndex).toString();
				dropTextMixed[indexVal[1]].setText(drag);
				dropTextMixed[indexVal[1]].setVisibility(View.VISIBLE);
				dropTextMixed[indexVal[1]].setBackgroundColor(Color.parseColor("#d6aaff"));
				if(dragValue[0] == 1 || dragValue[0] == 4 || dragValue[0] == 5 || dragValue[0] == 7 || dragValue[0] == 8)
					viewAnimation.translateAlphaObject(dragText[num], 0, 0,0,ResourceUtil.getPixelsForDpX(-300), 1f, 0, 500, 600);
				else
					viewAnimation.translateAlphaObject(dragText[num], 0, ResourceUtil.getPixelsForDpX(400),0,ResourceUtil.getPixelsForDpX(-300), 1f, 0, 500, 600);
				msView.postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						dropTextInter[indexVal[1]].setText(interText[textIndex]);
						dropTextInter[indexVal[1]].setVisibility(View.VISIBLE);
						dropTextInter[indexVal[1]].setBackgroundColor(Color.parseColor("#d6aaff"));
						bottomLay.removeView(bottomDragLay[textViewIndex]);
							viewAnimation.translateAlphaObject(dragText[0], 0, 0,0,0, 0f, 1f, 50, 10);
							viewAnimation.translateAlphaObject(dragText[5], 0, 0,0,0, 0f, 1f, 50, 10);
						for(int i = 0; i < 10; i++) {
							dragText[i].setEnabled(true);
						}
						indexVal[1]++;
					}
				}, 600);
				sfx = "cbse_g09_s02_l15_positive_sfx";
			}
			else {
				dropTextMixed[indexVal[1]].setText(drag);
				dropTextMixed[indexVal[1]].setVisibility(View.VISIBLE);
				dropTextMixed[indexVal[1]].setBackgroundColor(Color.parseColor("#fa311f"));
				for(int i = 0; i < 10; i++) {
					dragText[i].setEnabled(false);
				}
				if(dragValue[0] == 1 || dragValue[0] == 4 || dragValue[0] == 5 || dragValue[0] == 7 || dragValue[0] == 8)
					viewAnimation.translateAlphaObject(dragText[num], 0, 0,0,ResourceUtil.getPixelsForDpX(-300), 1f, 0, 500, 600);
				else
					viewAnimation.translateAlphaObject(dragText[num], 0, ResourceUtil.getPixelsForDpX(400),0,ResourceUtil.getPixelsForDpX(-300), 1f, 0, 500, 600);
				msView.postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						dropTextInter[indexVal[1]].setText(mixedText[textIndex]);
						dropTextInter[indexVal[1]].setVisibility(View.VISIBLE);
						dropTextInter[indexVal[1]].setBackgroundColor(Color.parseColor("#fa311f"));
						bottomLay.removeView(bottomDragLay[textViewIndex]);
							viewAnimation.translateAlphaObject(dragText[0], 0, 0,0,0, 0f, 1f, 50, 10);
							viewAnimation.translateAlphaObject(dragText[5], 0, 0,0,0, 0f, 1f, 50, 10);
						ViewHelper.newBuilderWithString("child").append(bottomLay.getChildCount()).toString();
						for(int i = 0; i < 10; i++) {
							
							dragText[i].setEnabled(true);
						}
						indexVal[1]++;
					}
				}, 600);
				sfx = "cbse_g09_s02_l15_negative_sfx";
			}
			ResourceUtil.playAudio(sfx);
		}
	}
	/**
	 * Hides rows 0 to 4 in both columns and puts the tray containers back in their original order.
	 * It also hides and disables the result text and resets the row and the counts, so the next
	 * fifth drop is judged afresh.
	 */
	public void restartScreen() {		
		
		for(int i = 0;i < 5;i++) {

			dropTextInter[i].setVisibility(View.INVISIBLE);
			dropTextMixed[i].setVisibility(View.INVISIBLE);
			bottomLay.addView(bottomDragLay[i], i);
		}
			dragText[10].setVisibility(View.INVISIBLE);
			dragText[10].setEnabled(false);
			indexVal[1] = 0;
			textCount1 = 0;
			textCount2 = 0;
	}
}
