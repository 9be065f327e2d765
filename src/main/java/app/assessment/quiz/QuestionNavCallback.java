package app.assessment.quiz;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import app.quiz.assessment.FeedbackCallbacks;

/**
 * Callbacks that remount the question option fragment in feedback mode or normal mode
 *
 */

public class QuestionNavCallback implements FeedbackCallbacks{
	public final PrePostTestFragment fragment;
	
	public QuestionNavCallback(PrePostTestFragment fragment){
		this.fragment = fragment;
	}

	/**
	 * mode is set to 2 before createPageFragment runs, so the new page is built for the current
	 * question with that mode.
	 */
	@Override
	public void onFeedbackShown() {
		//Create a New Option Fragment and get it mounted		
		fragment.mode = 2;
		FragmentTransaction transaction = PrePostTestFragment.getSupportFragments(fragment).beginTransaction();
		Fragment page = fragment.createPageFragment(fragment.questions.get(PrePostTestFragment.getCurrentIndex(fragment)),PrePostTestFragment.getCurrentIndex(fragment));
		// A question type with no page keeps its emptied option place.
		if (page != null)
			transaction.replace(R.id.question_option_place, page, null);
		transaction.commit();
	}

	@Override
	public void onFeedbackHidden() {
		// Same remount with mode 1. The current index is read twice and must not change between
		// the two reads.
		fragment.mode = 1;
		FragmentTransaction transaction = PrePostTestFragment.getSupportFragments(fragment).beginTransaction();
		Fragment page = fragment.createPageFragment(fragment.questions.get(PrePostTestFragment.getCurrentIndex(fragment)),PrePostTestFragment.getCurrentIndex(fragment));
		// A question type with no page keeps its emptied option place.
		if (page != null)
			transaction.replace(R.id.question_option_place, page, null);
		transaction.commit();
	}

}
