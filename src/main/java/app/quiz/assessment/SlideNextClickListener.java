/*
 * Click listener that steps back: it saves the current index as the previous one, decrements it,
 * and then calls onPrevClicked, which sees the lowered index.
 */
package app.quiz.assessment;

import android.view.View;

public class SlideNextClickListener implements View.OnClickListener {
    public final PreTestFragment owner;

    public SlideNextClickListener(PreTestFragment pretestFrag) {
        this.owner = pretestFrag;
    }

    public void onClick(View view) {
        PreTestFragment.setPreviousIndex(this.owner, PreTestFragment.getCurrentIndex(this.owner));
        PreTestFragment.decrementCurrentIndex(this.owner);
        this.owner.onPrevClicked();
    }
}
