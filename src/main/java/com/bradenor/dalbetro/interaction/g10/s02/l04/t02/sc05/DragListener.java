/*
 * Handles drops on the two columns of a sorting exercise that has ten draggable statements, five
 * for each column. Each drop writes the dropped text into the next slot of the target column.
 * After 600 ms, a text from the other column's answer list fills the same slot on the opposite
 * side; the dropped text counts as correct if it matches any entry of the target column's list.
 * The dropped statement's partner is animated away, and its tray row is removed. Input is locked
 * for 900 ms around each drop. Once the fifth pair is placed, the button cycles between scoring,
 * showing the key and restoring the learner's answers.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t02.sc05;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class DragListener implements View.OnDragListener{
	public final TextView[] dragText,dropTextIonic,dropTextCovalent;
	public final LinearLayout[] dropRelative;
	public RelativeLayout bottomLay;
	public RelativeLayout[] bottomDragLay;
	public boolean[] click; 
	public DisposableRelativeLayout msView;
	/**
	 * dragValue[0] is the dragText index of the item being dropped, and this class only reads it.
	 * indexVal[1] is the next slot and indexVal[2] the next store position; both advance together.
	 */
	public int[] dragValue,indexVal;
	
	/**
	 * textIndex and textViewIndex are written by check() and read later by the delayed runnables.
	 */
	public int referenceNum = 0,textIndex,textViewIndex;
	/**
	 * Answer key for the xylem column; showAnswer places entry i in slot i.
	 */
	public String[] ionicText = { "Compounds are mostly in solid state at room temperature.",
			"Limited number of compounds are formed.", "Formed between a metal and a non-metal.", "The atoms involved forms ions, which attract each other.", "The bonds formed are strong bonds. Thus, the molecules of the compounds are more closely packed and have high melting and boiling points." };

	public String[] covalentText = { "Compounds are mostly in liquid or gaseous state at room temperature.", "Millions of compounds are formed.", "Formed between two or more  non-metals.", "The atoms come closer to each other to share electrons.","The bonds formed are weak bonds. Thus, close packing of molecules is not possible and the compounds have low melting and boiling points."};
	/**
	 * Arrays shared with the caller that record what ends up in each slot, read back by
	 * myAnswer().
	 */
	public String[] ionicTextStored,covalentTextStored;

	
	public boolean flag1;
	
	public Context mContext;
	public Vibrator vibe;
    public Animation shake;
    public int finalValue = 0;
    public TouchListener longTouch; 

	
	/**
	 * Registers this listener on both drop columns, so dropRelative must hold at least two
	 * non-null views.
	 */
	public DragListener(DisposableRelativeLayout msView,TextView dragText[],TextView dropTextIonic[],TextView dropTextCovalent[],LinearLayout dropRelative[],RelativeLayout bottomLay,RelativeLayout bottomDragLay[],int dragValue[],int indexVal[],boolean click[],String ionicTextStored[],String covalentTextStored[],Context context){
		mContext = context;
		this.msView = msView;
		this.dragValue = dragValue;
		this.indexVal = indexVal;
		this.covalentTextStored = covalentTextStored;

		this.ionicTextStored = ionicTextStored;
		this.dropTextIonic = dropTextIonic;	
		this.dropTextCovalent = dropTextCovalent;
		this.click = click;
		this.dragText = dragText;
		this.bottomDragLay = bottomDragLay;
		this.dropRelative = dropRelative;
		this.bottomLay = bottomLay;
		
		dropRelative[0].setOnDragListener(this);
		dropRelative[1].setOnDragListener(this);
		
	}
	
	/**
	 * Maps the dropped index k to its partner (k+5 for 0 to 4, k−5 for 5 to 9), to tray row k mod
	 * 5 and to textIndex 4 − (k mod 5). Example: k = 7 gives partner 2, row 2 and textIndex 2. Any
	 * other value returns -1 and leaves both fields unchanged.
	 */
	private int check(){
		int removeIndex = -1;
		if (dragValue[0] == 0) {
			textIndex = 4;
			textViewIndex = 0;
			removeIndex = 5;

		} else if (dragValue[0] == 1) {
			textIndex = 3;
			textViewIndex = 1;
			removeIndex = 6;
		} else if (dragValue[0] == 2) {
			textIndex = 2;
			textViewIndex = 2;
			removeIndex = 7;

		} else if (dragValue[0] == 3) {
			textIndex = 1;
			textViewIndex = 3;
			removeIndex = 8;
		} else if (dragValue[0] == 4) {
			textIndex = 0;
			textViewIndex = 4;
			removeIndex = 9;

		} else if (dragValue[0] == 5) {
			textIndex = 4;
			textViewIndex = 0;
			removeIndex = 0;

		} else if (dragValue[0] == 6) {
			textIndex = 3;
			textViewIndex = 1;
			removeIndex = 1;
		} else if (dragValue[0] == 7) {
			textIndex = 2;
			textViewIndex = 2;
			removeIndex = 2;

		} else if (dragValue[0] == 8) {
			textIndex = 1;
			textViewIndex = 3;
			removeIndex = 3;
		} else if (dragValue[0] == 9) {
			textIndex = 0;
			textViewIndex = 4;
			removeIndex = 4;

		} 
		return removeIndex;
		
	}
	public AnimationHelper viewAnimation = new AnimationHelper();
	
	/**
	 * Handles a drop on the phloem column. The dropped text fills the current slot at once, and
	 * the xylem slot at the same position is filled after 600 ms.
	 */
	private void covalent(TextView v) {
		for(int i = 0; i < 10; i++){
			dragText[i].setEnabled(false);
		}
		dropRelative[0].setEnabled(false);
		dropRelative[1].setEnabled(false);
		// Must run before the delayed runnables, because they read textIndex and textViewIndex
		// from this call.
		final int removedViewIndex = check();
		String covalent = v.getText().toString();
		// flag[0] becomes true when the dropped text equals any covalentText entry;
		// alternateTextIndex keeps the last matching index.
		flag[0] = false;
		
		for(int j = 0; j < covalentText.length; j++){
			if(covalent.equals(covalentText[j])){
				flag[0] = true;
				alternateTextIndex = j;
			}
			
		}
  		// Beyond five placements the drop changes nothing, but endDrag still runs from onDrag.
  		if (indexVal[1] < 5) {
  			covalentTextStored[indexVal[2] ] = covalent;
  			ViewHelper.logTextValue("text index value mixed ", covalent);
  			dropTextCovalent[indexVal[1]].setText(covalent);
  				
  			dropTextCovalent[indexVal[1]].setVisibility(LinearLayout.VISIBLE);
  			// The two animation argument sets differ only in a 400 dp value, and which one is used
  			// depends on the dropped index.
  			if(dragValue[0] == 1 || dragValue[0] == 4 || dragValue[0] == 5 || dragValue[0] == 7 || dragValue[0] == 8){
  	  			viewAnimation.animateTranslateAlphaFade(dragText[removedViewIndex], 0.0f, 0.0f, 0.0f, ResourceUtil.getPixelsForDpX(-300), 1, 0.0f, 500,600);  
  			}else{
  	  			viewAnimation.animateTranslateAlphaFade( dragText[removedViewIndex], 0.0f, ResourceUtil.getPixelsForDpX(400), 0.0f, ResourceUtil.getPixelsForDpX(-300), 1, 0.0f, 500,600);
  			}
  			
  			// Reads textIndex, textViewIndex and indexVal when it runs, so another drop within 600
  			// ms would change what it writes.
  			msView.postThreadDelayed(new Runnable() {
  				@Override
  				public void run() {
  					
  					// A correct drop fills the opposite slot from ionicText, otherwise from
  					// covalentText. In both cases the text goes to ionicTextStored.
  					if (flag[0] == true) {
						dropTextIonic[indexVal[1]].setText(ionicText[textIndex]);
	  					ionicTextStored[indexVal[2]] = ionicText[textIndex];
	  					ViewHelper.newBuilderWithString("text index value if ").append(ionicText[textIndex]).toString();
					} else {
						dropTextIonic[indexVal[1]].setText(covalentText[textIndex]);
	  					ionicTextStored[indexVal[2]] = covalentText[textIndex];
	  					ViewHelper.newBuilderWithString("text index value else ").append(covalentText[textIndex]).toString();				}

  					dropTextIonic[indexVal[1]].setVisibility(LinearLayout.VISIBLE);
  				    // Removing the tray row makes both statements of the pair unavailable.
  				    bottomLay.removeView(bottomDragLay[textViewIndex]);

  					
  					// The counters advance only here, 600 ms after the drop, so endDrag sees the
  					// value from before this drop.
  					indexVal[1]++;
  					indexVal[2]++;
  				}
  			},600);
  			
  			
  			// Re-enables input 300 ms after the slot update, after the animation started above.
  			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
				  				
	  				for(int i = 0; i < 10; i++){
	  					dragText[i].setEnabled(true);
	  				}
	  				dropRelative[0].setEnabled(true);
	  				dropRelative[1].setEnabled(true);
				}
			}, 900);

  			flag1 = false;
				
			}
  	}
	public int alternateTextIndex  =0;
	/**
	 * flag[0] holds the result of the phloem check and flag[1] the result of the xylem check.
	 */
	public boolean flag[] = {false,false,false};

	/**
	 * Runs after every handled drop. Because indexVal[1] is incremented 600 ms later, a value of 4
	 * means the fifth slot is being filled.
	 */
	private void endDrag(){
		ViewHelper.newBuilderWithString("drag Val").append(indexVal[1]).toString();
		if(indexVal[1] == 4){
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					dragText[10].setText("Submit");
					dragText[10].setEnabled(true);
	 				 dragText[10].setVisibility(LinearLayout.VISIBLE);
	 				// The clicks go submit → show answer → my answer → show answer and so on,
	 				// because click[0] stays true after the first click while click[1] toggles.
	 				dragText[10].setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (!click[0]) {
								submit();
								click[0] = true;
							} else if (!click[1]) {
								showAnswer();
								click[1] = true;
							} else if (click[1]) {
								myAnswer();
								click[1] = false;
							}
							
						}
					});
				}
			},1600);
			
		}
		
	}


  /**
   * Mirror of covalent() for the xylem column: the dropped text goes into dropTextIonic, and the
   * phloem slot at the same position is filled after 600 ms.
   */
  private void ionic(TextView v) {
	  for(int i = 0; i < 10; i++){
			dragText[i].setEnabled(false);
		}
	  	dropRelative[0].setEnabled(true);
		dropRelative[1].setEnabled(true);
		final int removedViewIndex = check();
		String inter = v.getText().toString();
		flag[1] = false;
		// flag[1] becomes true when the dropped text matches any ionicText entry.
		for(int j = 0; j < ionicText.length; j++){
			if(inter.equals(ionicText[j])){
				flag[1] = true;
				alternateTextIndex = j;
			}
		}
  		// Drops beyond the fifth slot are ignored here as well.
  		if (indexVal[1] < 5) {
  			ionicTextStored[indexVal[2] ] = inter;
  			ViewHelper.newBuilderWithString("text index value inter").append(textIndex).toString();
  			dropTextIonic[indexVal[1]].setText(inter);
  				
  			dropTextIonic[indexVal[1]].setVisibility(LinearLayout.VISIBLE);
  			if(dragValue[0] == 0 || dragValue[0] == 3 || dragValue[0] == 2 || dragValue[0] == 6 ||dragValue[0] == 9){
  	  			viewAnimation.animateTranslateAlphaFade(dragText[removedViewIndex], 0.0f, 0.0f, 0.0f, ResourceUtil.getPixelsForDpX(-300), 1, 0.0f, 500,600);  
  			}else{
  	  			viewAnimation.animateTranslateAlphaFade( dragText[removedViewIndex], 0.0f, ResourceUtil.getPixelsForDpX(400), 0.0f, ResourceUtil.getPixelsForDpX(-300), 1, 0.0f, 500,600);
  			}

  			// A correct drop fills the opposite slot from covalentText, otherwise from ionicText,
  			// and records it in covalentTextStored.
  			msView.postThreadDelayed(new Runnable() {
  				@Override
  				public void run() {
  					
  					if (flag[1] == true) {
						dropTextCovalent[indexVal[1]].setText(covalentText[textIndex]);
	  					covalentTextStored[indexVal[2]] = covalentText[textIndex];
					} else {
						dropTextCovalent[indexVal[1]].setText(ionicText[textIndex]);
	  					covalentTextStored[indexVal[2]] = ionicText[textIndex];
					}
  					dropTextCovalent[indexVal[1]].setVisibility(LinearLayout.VISIBLE);
  					
  				    bottomLay.removeView(bottomDragLay[textViewIndex]);
  					indexVal[1]++;
  					indexVal[2]++;
  				
  				}
  			},600);
  			
  			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
				  				
	  				for(int i = 0; i < 10; i++){
	  					dragText[i].setEnabled(true);
	  				}
	  				dropRelative[0].setEnabled(true);
	  				dropRelative[1].setEnabled(true);
				}
			}, 900);		
			}
  	}
  public void dropAllText() {
  		}
  
  	/**
  	 * Returns true for every event so both columns keep receiving the drag sequence through to the
  	 * drop.
  	 */
  	@Override
	public boolean onDrag(View v, DragEvent event) {
	int action = event.getAction();
	switch (action) {
	case DragEvent.ACTION_DRAG_STARTED:
		break;
	case DragEvent.ACTION_DRAG_ENTERED:
		break;
	case DragEvent.ACTION_DRAG_EXITED:
		break;
	// Only a drop does any work; the column is chosen by the target view's id.
	case DragEvent.ACTION_DROP:
		int id = v.getId();

		switch (id) {
		case R.id.xylem:

			// The dragged text view is taken from dragValue[0], so that value must be between 0
			// and 9 here.
			ionic(dragText[dragValue[0]]);
			break;
		case R.id.phloem:

			covalent(dragText[dragValue[0]]);
			break;
		// A drop on any other id returns early and skips endDrag.
		default:
			return true;
		}

		dropAllText();
		endDrag();
		
		break;
	case DragEvent.ACTION_DRAG_ENDED:
	default:
		break;
	}
	return true;
}
  		/**
  		 * Restores the learner's recorded texts and marks each slot green if it matches any entry
  		 * of its own column's key, red otherwise.
  		 */
  		public void myAnswer() {
  			for(int i = 0; i < ionicTextStored.length; i++){
  				dropTextIonic[i].setText(ionicTextStored[i]);
  				 int sum = 0;
  				for(int j = 0; j < ionicText.length; j++){
					// sum counts matches against the column's key; since the key entries are
					// distinct, it is 0 or 1.
					if(dropTextIonic[i].getText().toString().equals(ionicText[j])){
						sum = sum + 1;
					}
				}
				if( sum!=0){
					dropTextIonic[i].setBackgroundColor(Color.parseColor("#00c900")); 
				}else{
					dropTextIonic[i].setBackgroundColor(Color.parseColor("#ff2d2e"));	
				}			
			} 
  			for(int i = 0; i < covalentTextStored.length; i++){
  				dropTextCovalent[i].setText(covalentTextStored[i]);
  				int sum1 = 0;
  				for(int j = 0; j <covalentText.length; j++){
  					if(dropTextCovalent[i].getText().toString().equals(covalentText[j])){
  						sum1 = sum1+ 1;
  					}
  				}
  	  			if( sum1!=0){
  	  				dropTextCovalent[i].setBackgroundColor(Color.parseColor("#00c900")); 
  				}else{
  					dropTextCovalent[i].setBackgroundColor(Color.parseColor("#ff2d2e"));	
  				}			
			}
  			dragText[10].setText("Show answer");
		}
  		/**
  		 * Writes the key into slots 0 to 4 of each column in key order and sets the button label
  		 * to "My answer".
  		 */
  		public void showAnswer() {
		  	// the helper colours the view and returns the next index
		  	for(int i = 0; i <  ionicText.length; ){
		  		dropTextIonic[i].setText(ionicText[i]); 
		  		i = ViewHelper.setTextBackgroundColorSum("#00c900", dropTextIonic[i], i, 1);
			}
			// The loop ends only when the returned index reaches the key length.
			for(int j = 0; j < covalentText.length; ){
		  		dropTextCovalent[j].setText(covalentText[j]); 
		  		j = ViewHelper.setTextBackgroundColorSum("#00c900", dropTextCovalent[j], j, 1);
			}
			dragText[10].setText("My answer");

		}
  		
  		
  		



		/**
		 * Scores what is currently shown in slots 0 to 4 of each column, without restoring the
		 * stored answers first.
		 */
		public void submit() {
			for(int i = 0; i < 5; i++){
	  			int sum = 0;
				for(int j = 0; j < ionicText.length; j++){
					if(dropTextIonic[i].getText().toString().equals(ionicText[j])){
						sum = sum + 1;
					}
				}
				if( sum!=0){
					dropTextIonic[i].setBackgroundColor(Color.parseColor("#00c900")); 
				}else{
					dropTextIonic[i].setBackgroundColor(Color.parseColor("#ff2d2e"));	
				}
			}
			for(int i = 0; i < 5; i++){
  				int sum1 = 0;
  				for(int j = 0; j < covalentText.length; j++){
  					if(dropTextCovalent[i].getText().toString().equals(covalentText[j])){
  						sum1 = sum1+ 1;
  					}
  				}
  	  			if( sum1!=0){
  	  				dropTextCovalent[i].setBackgroundColor(Color.parseColor("#00c900")); 
  				}else{
  					dropTextCovalent[i].setBackgroundColor(Color.parseColor("#ff2d2e"));	
  				}		}
  			dragText[10].setText("Show answer");
		}

	}
