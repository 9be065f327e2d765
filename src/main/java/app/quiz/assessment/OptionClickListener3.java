/*
 * Handles a tap on one answer option of a quiz. It first collapses the feedback of any option
 * already selected, then marks the tapped option and expands its feedback panel below it.
 * Selection state lives on the owning QuizOptionsFragment and is read and written through its
 * static accessors, so every listener of the same fragment shares one selected view and one
 * pending index. Both collapse and expand go through owner.animateHeight, whose last argument
 * chooses close (false) or open (true).
 */
package app.quiz.assessment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;

public class OptionClickListener3 implements View.OnClickListener {
		public final QuizOptionsFragment owner;
		public final AssessmentOptionData option;
		public final int optionIndex;
		/**
		 * Only optionPositions[1] is read; it is passed to animateHeight along with the option's
		 * current on-screen y.
		 */
		public final int[] optionPositions;
		public final RelativeLayout optionBox;
		public final View indicator;
		public final View optionBackground;

		public OptionClickListener3(QuizOptionsFragment owner, AssessmentOptionData option, int optionIndex, int[] optionPositions, RelativeLayout optionBox, View indicator, View optionBackground) {
			this.owner = owner;
			this.option = option;
			this.optionIndex = optionIndex;
			this.optionPositions = optionPositions;
			this.optionBox = optionBox;
			this.indicator = indicator;
			this.optionBackground = optionBackground;
		}
		
		@Override public void onClick(View v) {
			// close any open feebacks
			if(QuizOptionsFragment.getSelectedOption(owner) != null) {
				owner.deselect(QuizOptionsFragment.getPendingIndex(owner));
				// Re-enabling undoes the lock applied when that option was opened, so it can be
				// tapped again.
				QuizOptionsFragment.getSelectedOption(owner).setClickable(true);
				QuizOptionsFragment.getSelectedOption(owner).setEnabled(true);
				QuizOptionsFragment.getSelectedOption(owner).findViewById(R.id.quizOptionBox).setBackgroundResource(R.drawable.quiz_option_box_state);
				QuizOptionsFragment.getSelectedOption(owner).findViewById(R.id.quizAnwerIndicator).setVisibility(View.INVISIBLE);
				
				TextView feedbackObj = (TextView)QuizOptionsFragment.getFeedbackList(owner).getChildAt(QuizOptionsFragment.getPendingIndex(owner));
				// Panel height is the measured height of the feedback text plus 50 px, so a 120 px
				// text gives 170; an image path adds 202 dp more, converted to pixels.
				int tmpFBHeight = feedbackObj.getMeasuredHeight()+50;
				if (option.imagePath.length() > 0) tmpFBHeight += ResourceUtil.getPixelsForDpX(202);
				
				int[] loc = new int[2];
				// Only loc[1], the option's y on screen, is used by the animation.
				QuizOptionsFragment.getSelectedOption(owner).getLocationOnScreen(loc);
				
				CharSequence feedbackText = feedbackObj.getText();
				LinearLayout feedbackBox = (LinearLayout)QuizOptionsFragment.getSelectedOption(owner).findViewById(R.id.quizFeedbackBox);
				owner.animateHeight(optionIndex, optionPositions[1], loc[1], feedbackBox, feedbackText, tmpFBHeight, false);
			}
			
			// highlight
			owner.select(optionIndex);
			
			// Recording the pending index and this box before opening means the next tap on any
			// option closes this one through the block above.
			QuizOptionsFragment.setPendingIndex(owner, optionIndex);
			QuizOptionsFragment.setSelectedOption(owner, optionBox);
			// A disabled, non-clickable box ignores further taps, so tapping the open option again
			// cannot replay the animation.
			optionBox.setClickable(false);
			optionBox.setEnabled(false);
			indicator.setVisibility(View.VISIBLE);
			optionBackground.setBackgroundResource(option.backgroundResId);
			
			//open feedback box
			TextView feedbackObj = (TextView)QuizOptionsFragment.getFeedbackList(owner).getChildAt(optionIndex);
			CharSequence feedbackText = feedbackObj.getText();
			int tmpFBHeight = feedbackObj.getMeasuredHeight()+50;
			if (option.imagePath.length() > 0) tmpFBHeight += ResourceUtil.getPixelsForDpX(202);
			
			String contentHTML = "tmpFBHeight:"+tmpFBHeight+feedbackText;
			LinearLayout feedbackBox = (LinearLayout)optionBox.findViewById(R.id.quizFeedbackBox);
			// The feedback box is placed directly under the option's own content, using the
			// option's measured height as its top margin and indenting by the indicator width.
			int posTop = optionBox.getMeasuredHeight();
			
			RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			rllp.setMargins(owner.indicatorSizePx, posTop, 0, 0);
			feedbackBox.setLayoutParams(rllp);
			RelativeLayout.LayoutParams alp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			int tmpdp = owner.marginPx;
			alp.setMargins(tmpdp, tmpdp, tmpdp, tmpdp);
			feedbackBox.setLayoutParams(rllp);
			((TextView) feedbackBox.getChildAt(0)).setText(feedbackText);
			feedbackBox.setPadding(QuizOptionsFragment.getGapPx(owner), QuizOptionsFragment.getGapPx(owner), QuizOptionsFragment.getGapPx(owner), QuizOptionsFragment.getGapPx(owner));
			int[] loc = new int[2];
			optionBox.getLocationOnScreen(loc);
			
			// Opens the panel to tmpFBHeight, starting from this option's current screen y.
			owner.animateHeight(optionIndex, optionPositions[1], loc[1], feedbackBox, feedbackText, tmpFBHeight, true);
		}
	}
