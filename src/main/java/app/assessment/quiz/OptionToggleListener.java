/*
 * Toggles one quiz option between selected and unselected on alternate clicks, keeping the shared
 * ResourceUtil.attemptQuestion.selected list, the owner's score and the option's look in step.
 * Selecting records the option index once, adds 1 through updateScore, shows either the feedback
 * view or a checked box, and places the feedback box under the option; deselecting removes the
 * first matching index, subtracts 1 and restores the plain background. In mode 2 the selection
 * list is left alone and only the score and views change.
 */
package app.assessment.quiz;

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

public class OptionToggleListener implements View.OnClickListener {
    public final View feedbackView;
    public final QuizFragment owner;
    public final int optionIndex;
    public final View optionBackground;
    public final AssessmentOptionData optionData;
    public final RelativeLayout optionLayout;
    public final CheckBox checkBox;
    /**
     * Chooses the branch the next click takes, true meaning select; the constructor sets it true
     * and onClick flips it after either branch, so clicks alternate starting with select.
     */
    public boolean toggleFlag = false;

    public OptionToggleListener(final QuizFragment owner, final RelativeLayout optionLayout, final int optionIndex, final View feedbackView, final View optionBackground, final AssessmentOptionData optionData, final CheckBox checkBox) {
    	this.owner = owner;
    	this.optionLayout = optionLayout;
    	this.optionIndex = optionIndex;
    	this.feedbackView = feedbackView;
    	this.optionBackground = optionBackground;
    	this.optionData = optionData;
    	this.checkBox = checkBox;
    	this.toggleFlag = true;
    }

    @Override
    public void onClick(final View view) {
    	final LinearLayout feedbackBoxLayout = (LinearLayout) optionLayout.findViewById(R.id.quizFeedbackBox);
    	
    	// Read before the layout changes below and used as the feedback box's top margin, so an
    	// option measured at 120 px puts the box 120 px down, just under the option.
    	final int viewHeight = optionLayout.getMeasuredHeight();
    	
    	if (toggleFlag) {
    		if (owner.mode != 2) {
    			final AttemptQuestion attemptQuestion = ResourceUtil.attemptQuestion;
    			// The list is created on first use, and the indexOf check keeps each option index
    			// in it at most once.
    			if (attemptQuestion.selected == null) {
    				attemptQuestion.selected = new ArrayList<>();
    			}
    			if (ResourceUtil.attemptQuestion.selected.indexOf(optionIndex) < 0) {
    				ResourceUtil.attemptQuestion.selected.add(optionIndex);
    			}
    		}
    		
    		owner.updateScore(optionIndex, 1);
			
    		// Outside mode 0 the option's own feedback background is shown; mode 0 shows a ticked
    		// checkbox on the pressed background instead.
    		if (QuizFragment.getMode(owner) != 0) {			    			
    			feedbackView.setVisibility(View.VISIBLE);
    			optionBackground.setBackgroundResource(optionData.backgroundResId);    			
    		} else {
    			checkBox.setVisibility(View.VISIBLE);
    			checkBox.setChecked(true);
    			optionBackground.setBackgroundResource(R.drawable.maths_quiz_option_box_pressed_state);
    		}
	    	
    		RelativeLayout.LayoutParams feedbackBoxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    		feedbackBoxParams.setMargins(owner.indicatorSize, viewHeight, 0, 0);
    		feedbackBoxLayout.setLayoutParams(feedbackBoxParams);
    		
    		RelativeLayout.LayoutParams opnBoxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    		opnBoxParams.setMargins(owner.optionMargin, owner.optionMargin, owner.optionMargin, owner.optionMargin);
    		
    		feedbackBoxLayout.setLayoutParams(feedbackBoxParams);
    		
    		feedbackBoxLayout.setPadding(QuizFragment.getPadding(owner), QuizFragment.getPadding(owner), QuizFragment.getPadding(owner), QuizFragment.getPadding(owner));
	    } else {
	    	if (owner.mode != 2) {
	    		// 99 marks that the option was not found in the selection
	    		int removeIndex = 99;
	    		final ListIterator<Integer> iterator = ResourceUtil.attemptQuestion.selected.listIterator();
	    		while (iterator.hasNext()) {
	    			final int nextIndex = iterator.nextIndex();
	    			if (iterator.next() == optionIndex) {
	    				removeIndex = nextIndex;
	    				break;
	    			}
	    		}
	    		if (removeIndex != 99) {
	    			// removeIndex is an int, so List.remove(int) deletes by position rather than
	    			// by value; only the first occurrence found is removed.
	    			ResourceUtil.attemptQuestion.selected.remove(removeIndex);
	    		}
	    	}
	    	
			owner.updateScore(optionIndex, -1);

			// In mode 0 the checkbox stays visible but is unticked.
			if (QuizFragment.getMode(owner) == 0) {
				checkBox.setVisibility(View.VISIBLE);
				checkBox.setChecked(false);
			}			
			
			optionBackground.setBackgroundResource(R.drawable.maths_quiz_option_box_state);
	    }	  
    	
    	int[] location = new int[2];
        optionLayout.getLocationOnScreen(location);

        String str = "toggleFlag:" + this.toggleFlag;
		this.toggleFlag = !this.toggleFlag;
    }
}
