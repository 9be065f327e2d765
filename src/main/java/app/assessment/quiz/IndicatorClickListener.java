/*
 * Handles a tap on one question indicator: it selects the indicator at its fixed index, jumps the
 * quiz to that question, then marks the indicator.
 */
package app.assessment.quiz;

import android.view.View;

public class IndicatorClickListener implements View.OnClickListener {

    public final PreTestFragment owner;

    public final int index;

    public IndicatorClickListener(PreTestFragment owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        owner.selectIndicator(index);
        owner.jumpTo(index);
        owner.markIndicator(index);
    }
}
