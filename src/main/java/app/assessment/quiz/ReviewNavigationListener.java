/*
 * Reacts to feedback being shown or hidden while a PreTestFragment is in review. Showing sets mode
 * 2 and refills the shared ResourceUtil arrays from the review points; hiding sets mode 1. Each
 * callback then replaces the question area with a new fragment for the current question, built
 * after the mode change so the fragment picks up the new mode.
 */
package app.assessment.quiz;

import app.core.ResourceUtil;
import app.quiz.assessment.FeedbackCallbacks;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ListIterator;

public class ReviewNavigationListener implements FeedbackCallbacks {

    public final PreTestFragment owner;

    public ReviewNavigationListener(PreTestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFeedbackShown() {
        owner.mode = 2;

        ListIterator<Integer> eIt = owner.reviewPoints.listIterator();
        Integer nextEval;
        int jIndex;
        while (eIt.hasNext()) {
            jIndex = eIt.nextIndex();
            nextEval = eIt.next();
            // The arrays must already have room for every review point, as ReviewModeClickListener
            // sizes them that way; otherwise the indexing throws.
            ResourceUtil.dimensionsPx[jIndex] = nextEval;
            ResourceUtil.pixelSizes[jIndex] = owner.questions.get(jIndex).options.size();
        }

        final androidx.fragment.app.FragmentTransaction transaction = PreTestFragment.getQuestionFragmentManager(owner)
                .beginTransaction();
        transaction
                .replace(
                        R.id.question_option_place,
                        owner.createQuestionFragment(
                                        owner.questions.get(PreTestFragment.getCurrentIndex(owner)),
                                        PreTestFragment.getCurrentIndex(owner)
                                ), null
                );
        // commit() schedules the replace to run later on the main thread rather than running it at
        // once.
        transaction.commit();
    }

    @Override
    public void onFeedbackHidden() {
        owner.mode = 1;
        final androidx.fragment.app.FragmentTransaction transaction = PreTestFragment.getQuestionFragmentManager(owner)
                .beginTransaction();
        transaction.replace(
                R.id.question_option_place,
                owner.createQuestionFragment(
                        owner.questions.get(PreTestFragment.getCurrentIndex(owner)),
                        PreTestFragment.getCurrentIndex(owner)), null);
        transaction.commit();
    }
}
