/*
 * Click listener with the same steps as a back move. It saves the current index as previous,
 * decrements it, and then calls onPrevClicked.
 */
package app.quiz.assessment;

import android.view.View;

public class SlideResetClickListener implements View.OnClickListener {
    public final PreTestFragment owner;

    public SlideResetClickListener(PreTestFragment pretest) {
        owner = pretest;
    }

    public void onClick(View view) {
        PreTestFragment.setPreviousIndex(owner, PreTestFragment.getCurrentIndex(owner));
        PreTestFragment.decrementCurrentIndex(owner);
        owner.onPrevClicked();
    }
}
