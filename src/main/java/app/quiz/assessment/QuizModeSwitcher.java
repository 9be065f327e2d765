/*
 * Switches a post-test to review mode 2 when feedback is shown and back to mode 1 when it is
 * hidden, rebuilding the current question's options fragment after each switch.
 */
package app.quiz.assessment;

import app.core.ResourceUtil;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ListIterator;

public class QuizModeSwitcher implements FeedbackCallbacks {
	public final PostTestFragment quizState;

		@Override
		public void onFeedbackShown() {
			
			quizState.mode = 2;
			// Copies each question's review points and answer count into the shared ResourceUtil
			// arrays by question position, which SubmitAnswerClickListener later compares; e.g. 2
			// points for a question with 2 answers counts as a full mark. Both arrays need at
			// least as many slots as reviewPoints has entries.
			ListIterator<Integer> iterator = quizState.reviewPoints.listIterator();
			while (iterator.hasNext()) {
				int nextIndex = iterator.nextIndex();
				ResourceUtil.reviewScores[nextIndex] = iterator.next();
				ResourceUtil.answerCounts[nextIndex] = quizState.questions.get(nextIndex).answers.size();
			}
			
			androidx.fragment.app.FragmentTransaction fragmentTransaction = quizState.fragmentManager.beginTransaction();
			androidx.fragment.app.Fragment options = quizState.createOptionFragment(
				quizState.questions.get(quizState.currentIndex),
				quizState.currentIndex);
			// A question type with no options fragment keeps its emptied option place.
			if (options != null)
				fragmentTransaction.replace(R.id.option_place, options, null);
			
			// Commits even when no fragment was added, leaving an empty transaction.
			fragmentTransaction.commit();
			
		}

		@Override
		public void onFeedbackHidden() {
			
			quizState.mode = 1;
			
			androidx.fragment.app.FragmentTransaction fragmentTransaction = quizState.fragmentManager.beginTransaction();
			androidx.fragment.app.Fragment options = quizState.createOptionFragment(
				quizState.questions.get(quizState.currentIndex),
				quizState.currentIndex);
			// A question type with no options fragment keeps its emptied option place.
			if (options != null)
				fragmentTransaction.replace(R.id.option_place, options, null);
			fragmentTransaction.commit();			
			
		}

	public QuizModeSwitcher(PostTestFragment quizState) {
		this.quizState = quizState;
	}

}
