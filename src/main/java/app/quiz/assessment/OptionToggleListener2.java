/*
 * Toggles one answer option of an OptionsFragment on each tap, alternating between selecting and
 * deselecting and starting with select. Outside review mode 2 it keeps the shared
 * ResourceUtil.attemptQuestion selection list in step. In every mode it reports a +1 or -1 change
 * through updateScore and switches the option's marks and background.
 */
package app.quiz.assessment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;
import com.bradenor.dalbetro.interaction.common.components.AttemptQuestion;

import java.util.ArrayList;
import java.util.ListIterator;

public class OptionToggleListener2 implements View.OnClickListener {
	public final OptionsFragment optionsController;
	public final int optionIndex;
	public final RelativeLayout layout;
	public final View checkMark;
	public final View background;
	public final AssessmentOptionData optionData;
	public final CheckBox checkBox;
	/**
	 * True means the next tap selects; flipped at the end of every click.
	 */
	public boolean selected;

	public OptionToggleListener2(
		OptionsFragment optionsController,
		int optionIndex,
		RelativeLayout layout,
		View checkMark,
		View background,
		AssessmentOptionData optionData,
		CheckBox checkBox
	) {
		this.optionsController = optionsController;
		this.optionIndex = optionIndex;
		this.layout = layout;
		this.checkMark = checkMark;
		this.background = background;
		this.optionData = optionData;
		this.checkBox = checkBox;
		this.selected = true;
	}

	@Override
	public void onClick(View v) {

		int headerHeight;
		
		String trace = "RUtil.quzOptnFdbckLstTmp:"+optionIndex;
		
		
		
		LinearLayout quizFeedbackBox = (LinearLayout)layout.findViewById(R.id.quizFeedbackBox);
		// The option layout's measured height, used as the feedback box's top margin; it is 0
		// before the first measure pass.
		headerHeight = layout.getMeasuredHeight();
		if(selected){
			if (optionsController.mode != 2) {
				AttemptQuestion attemptQuestion = ResourceUtil.attemptQuestion;
				// Created lazily and never given duplicates, so repeated selects of one option add
				// it once.
				if (attemptQuestion.selected == null) {
					attemptQuestion.selected = new ArrayList<Integer>();
				}
				if (ResourceUtil.attemptQuestion.selected.indexOf(optionIndex) < 0) {
					ResourceUtil.attemptQuestion.selected.add(optionIndex);
				}
			}
			optionsController.updateScore(optionIndex,1);
			// Type 0 options use a checkbox and a shared pressed background; other types show a
			// check mark and the option's own background resource.
			if(optionsController.questionType != 0) {
		  	    checkMark.setVisibility(View.VISIBLE);
				background.setBackgroundResource(optionData.backgroundResId);
				
			}else{
				checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(true);
				background.setBackgroundResource(R.drawable.quiz_option_box_pressed_state);
			}
			
			
			RelativeLayout.LayoutParams quizOptionBoxLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			int quizOptionMarginTop = headerHeight;
			// Top margin equals the option layout's height and left margin the controller's
			// optionHeight; e.g. a layout 120 px tall gives a 120 px top margin.
			int quizOptionMarginLeft = optionsController.optionHeight;
			quizOptionBoxLayoutParams.setMargins(quizOptionMarginLeft, quizOptionMarginTop,0 , 0);
			quizFeedbackBox.setLayoutParams(quizOptionBoxLayoutParams);
			
				RelativeLayout.LayoutParams feebackParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				int margins = optionsController.itemMargin;
				feebackParams.setMargins(margins, margins, margins, margins);
				quizFeedbackBox.setLayoutParams(quizOptionBoxLayoutParams);
				int padding = optionsController.optionPadding;
				quizFeedbackBox.setPadding(padding, padding, padding, padding);
			
		}else{
			
			if (optionsController.mode != 2) {
				// 99 marks that the option is not in the selection
				int removeIndex = 99;
				// Finds the list position holding optionIndex; next() returns an Integer that is
				// unboxed, so == compares values. Expects the list to exist, as an earlier select
				// created it.
				ListIterator<Integer> iterator = ResourceUtil.attemptQuestion.selected.listIterator();
				while (iterator.hasNext()) {
					int nextIndex = iterator.nextIndex();
					if (iterator.next() == optionIndex) {
						removeIndex = nextIndex;
						break;
					}
				}
				if (removeIndex != 99) {
					// removeIndex is an int, so this removes by position, not by value; e.g.
					// selection [3, 1] with optionIndex 1 removes position 1.
					ResourceUtil.attemptQuestion.selected.remove(removeIndex);
				}
			}
			optionsController.updateScore(optionIndex,-1);
			if(optionsController.questionType == 0) {
				checkBox.setVisibility(View.VISIBLE);
				checkBox.setChecked(false);
			}
			
			
			background.setBackgroundResource(R.drawable.quiz_option_box_state);
		}

		int [] coords2 = new int[2];
		layout.getLocationOnScreen(coords2);
		trace += "toggleFlag:"+selected;
		selected = !selected;
		
	}
}
