/*
 * Click listener that records the current index as the previous one, advances the current index by
 * one, and then calls onNextClicked, which therefore sees the new index.
 */
package app.quiz.assessment;

import android.view.View;

public class SlideHideClickListener implements View.OnClickListener {
    public final PreTestFragment owner;

    public SlideHideClickListener(PreTestFragment pretestFrag) {
        owner = pretestFrag;
    }

    public void onClick(View view) {
        PreTestFragment.setPreviousIndex(owner, PreTestFragment.getCurrentIndex(owner));
        PreTestFragment.incrementCurrentIndex(owner);
        owner.onNextClicked();
    }
}
