/*
 * Advances the quiz on click by saving the fragment's current index as its last index,
 * incrementing the current index, and then calling onNextClicked.
 */
package app.assessment.quiz;

import android.view.View;

public class QuizClickListener implements View.OnClickListener {
    public final PrePostTestFragment fragment;

    public QuizClickListener(PrePostTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PrePostTestFragment.setLastIndex(fragment, PrePostTestFragment.getCurrentIndex(fragment));
        PrePostTestFragment.incrementCurrentIndex(fragment);
        fragment.onNextClicked();
    }


}
