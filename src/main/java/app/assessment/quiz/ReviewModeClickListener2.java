/*
 * Switches a PrePostTestFragment from its result board into review mode. It sets the fragment's
 * mode to 1, restyles the top bar, resets the current index to the first question, replaces the
 * result board with the question screen and redraws the indicators. It then hides the solution
 * panel and triggers a load. Last, it fetches the navigation, answer and solution views again from
 * the root view, attaches their click listeners, and leaves next shown and submit hidden.
 */
package app.assessment.quiz;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ReviewModeClickListener2 implements View.OnClickListener{
	public final PrePostTestFragment fragment;

	public ReviewModeClickListener2(PrePostTestFragment frag){
		fragment = frag;
	}
	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		// Has the activity rebuild its options menu for the mode change.
		fragment.getActivity().invalidateOptionsMenu();
		fragment.mode = 1;

		fragment.topBar = (RelativeLayout)fragment.rootView.findViewById(R.id.quizTopBar);
		fragment.topBar.setBackgroundColor(Color.parseColor("#585858"));
		fragment.flagIcon = (ImageView)fragment.rootView.findViewById(R.id.flagIcon);
		fragment.flagIcon.setImageResource(R.drawable.review_icon);
		fragment.topBarText = (TextView)fragment.rootView.findViewById(R.id.topBarTextView);
		fragment.topBarText.setText("Review Mode");
		
		// Review starts at index 0, which is set before the indicators are drawn and the load is
		// triggered.
		PrePostTestFragment.setCurrentIndex(fragment,0);

		fragment.resultBoard.setVisibility(View.GONE);
		fragment.mainScreen.setVisibility(View.VISIBLE);
		fragment.solutionPanel.setVisibility(View.VISIBLE);
		fragment.quizContainer.setVisibility(View.VISIBLE);
		fragment.indicatorContainer.setVisibility(View.VISIBLE);
		PrePostTestFragment.drawIndicators(fragment, PrePostTestFragment.getTotalQuestions(fragment));
		
		fragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
		
		PrePostTestFragment.triggerLoad(fragment);
		
		//Load Screen Layout
		fragment.lastIndex = 99;
		fragment.quizContainer = fragment.rootView.findViewById(R.id.quizAssessmentParentLayout);
		
		fragment.resultBoard = fragment.rootView.findViewById(R.id.resultboard_place);
		fragment.resultButtonContainer = fragment.rootView.findViewById(R.id.quizResultBtnContainer);
		fragment.nextButton = fragment.rootView.findViewById(R.id.quizNextBtn);
		fragment.nextButton.setOnClickListener(new QuizClickListener(fragment));
		fragment.rootView.findViewById(R.id.quizSurfaceProtected);
		fragment.prevButton = fragment.rootView.findViewById(R.id.quizPrevBtn);
		fragment.prevButton.setOnClickListener(new PreviousClickListener(fragment));
		// Invisible rather than gone, so the button keeps its place in the layout; at index 0
		// there is no earlier question.
		fragment.prevButton.setVisibility(View.INVISIBLE);
		fragment.rootView.findViewById(R.id.quizSurfaceProtected);
		fragment.scrollIndicators = (HorizontalScrollView) fragment.rootView.findViewById(R.id.quizScrollIndicators);
		
		fragment.slidingPanel.setTouchEnabled(true);
		
	    fragment.yourAnswerView = (TextView)fragment.rootView.findViewById(R.id.assessmentYourAnswer);
	    fragment.solutionHeading.setVisibility(View.GONE);
	    fragment.correctAnswerView = (TextView)fragment.rootView.findViewById(R.id.assessmentCorrectAnswer);
	    fragment.solutionView = (TextView)fragment.rootView.findViewById(R.id.assessmentSolution);
	   
	    // These three tabs switch the panel content; their listeners swap tags, clickability and
	    // backgrounds among the tabs.
	    fragment.yourAnswerView.setOnClickListener(new YourAnswerClickListener(fragment));
	    fragment.correctAnswerView.setOnClickListener(new CorrectAnswerClickListener2(fragment));
	    fragment.solutionView.setOnClickListener(new SolutionShowClickListener(fragment));	 
		 
		fragment.sideIcon = (ImageView)fragment.rootView.findViewById(R.id.quizCloseBtn);
		fragment.sideIcon.setVisibility(View.VISIBLE);
		fragment.sideIcon.setOnClickListener(PrePostTestFragment.getClickListener(fragment)); 
		 
		 fragment.solutionHeading = (RelativeLayout)fragment.rootView.findViewById(R.id.solutionHeadingContent);
			
		// Submit is set gone, so only the navigation buttons show in review.
		fragment.nextButton.setVisibility(View.VISIBLE);
		fragment.submitButton.setVisibility(View.GONE);		
	}
}
