/*
 * Switches a PreTestFragment from its result board to question mode. It flags the host
 * AssessmentActivity, resets the index to 0, swaps which layouts show, builds the indicators,
 * shows the first question and wires the navigation buttons.
 */
package app.quiz.assessment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.bradenor.dalbetro.activity.AssessmentActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class StartQuizListener implements View.OnClickListener {
	public final PreTestFragment quiz;

	public StartQuizListener(PreTestFragment quizAssessment) {
		this.quiz = quizAssessment;
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		((AssessmentActivity) quiz.getActivity()).showAnswers = true;
		// The host must be an AssessmentActivity for the cast above. Invalidating the options menu
		// makes it rebuild so it can reflect showAnswers.
		quiz.getActivity().invalidateOptionsMenu();
		quiz.mode = 1;
		PreTestFragment.setCurrentIndex(quiz, 0);
	    // These four fields are used before they are looked up again from rootLayout below, so
	    // they must already be bound when the listener fires.
	    this.quiz.resultBoardPlace.setVisibility(View.GONE);
	    this.quiz.parentLayout.setVisibility(View.VISIBLE);
	    this.quiz.resultBtnContainer.setVisibility(View.GONE);
	    this.quiz.indicatorLayout.setVisibility(View.VISIBLE);
	    PreTestFragment.createIndicatorsOf(this.quiz, PreTestFragment.getQuestionCount(this.quiz));
	    PreTestFragment.triggerFirstQuestion(this.quiz);
		quiz.previousIndex=99;
		quiz.parentLayout = quiz.rootLayout.findViewById(R.id.quizAssessmentParentLayout);
		quiz.resultBoardPlace = quiz.rootLayout.findViewById(R.id.resultboard_place);
		quiz.resultBtnContainer = quiz.rootLayout.findViewById(R.id.quizResultBtnContainer);
		quiz.nextBtn = quiz.rootLayout.findViewById(R.id.quizNextBtn);
		quiz.nextBtn.setOnClickListener(new NextQuestionListener(quiz));
		quiz.rootLayout.findViewById(R.id.quizSurfaceProtected);
		quiz.prevBtn = quiz.rootLayout.findViewById(R.id.quizPrevBtn);
		// The previous button is wired to SlideNextClickListener and starts hidden on the first
		// question; the quit button goes to ShowFeedbackClickListener.
		quiz.prevBtn.setOnClickListener(new SlideNextClickListener(quiz));
		quiz.prevBtn.setVisibility(View.INVISIBLE);
		quiz.quitBtn = quiz.rootLayout.findViewById(R.id.quizQuitBtn);
		quiz.quitBtn.setOnClickListener(new ShowFeedbackClickListener(quiz));
		quiz.rootLayout.findViewById(R.id.quizSurfaceProtected);
		quiz.scrollIndicators = (HorizontalScrollView)quiz.rootLayout.findViewById(R.id.quizScrollIndicators);
		this.quiz.nextBtn.setVisibility(View.VISIBLE);
	    // submitBtn is not looked up here, so it must already be set.
	    this.quiz.submitBtn.setVisibility(View.GONE);
	    this.quiz.quitBtn.setVisibility(View.VISIBLE);
	}
}
