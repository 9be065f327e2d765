/*
 * Runnable that moves PrePostTestFragment's selection to indicator index: it updates the indicator
 * and marks the answer first, then scrolls the indicator strip only if no part of that indicator
 * is visible. The strip scrolls horizontally to indicatorMargin times (index + 1) when index is at
 * or past getLastIndex, otherwise to indicatorMargin times index; e.g. margin 60 and index 4 below
 * the last index gives x 240.
 */
package app.assessment.quiz;

import android.graphics.Rect;

import app.gdx.helpers.ViewHelper;

public class ScrollToIndicatorRunnable2 implements Runnable {
    public final PrePostTestFragment owner;
    public final int index;

    public ScrollToIndicatorRunnable2(PrePostTestFragment prePostTestFragment, int i) {
        owner = prePostTestFragment;
        index = i;
    }

    @Override
    public void run() {
        owner.updateIndicator(index);
        owner.markAnswer(index);
        Rect rect = new Rect();
        owner.scrollIndicators.getHitRect(rect);
        int distance = 0;
        String msg;
        // getLocalVisibleRect overwrites the hit rect just fetched and returns false only when no
        // part of the indicator is visible; index must be within the indicator array.
        if (PrePostTestFragment.getIndicators(owner)[index].getLocalVisibleRect(rect)) {
            ViewHelper.appendIntWithSuffix(
                    ViewHelper.newBuilderWithString("indicators:"),
                    index,
                    " visible");
            distance = 0;
        } else {
            distance += PrePostTestFragment.getIndicators(owner)[index].getLeft();


            msg = "indicators:" + index + " not visible" + PrePostTestFragment.getIndicatorMargin(owner) * (index + 1);


            // scroll towards the indicator that is out of view
            if (index >= PrePostTestFragment.getLastIndex(owner))
                owner.scrollIndicators.scrollTo(PrePostTestFragment.getIndicatorMargin(owner) * (index + 1), 0);

            else
                owner.scrollIndicators.scrollTo(PrePostTestFragment.getIndicatorMargin(owner) * index, 0);
        }
        msg = "indicators:" + index;

        msg = "scrollTo:" + distance;
    }
}
