/*
 * Runnable that selects and presses the question indicator at index on a FormativeTestFragment,
 * then makes sure that indicator is in view. When the indicator is not locally visible, it scrolls
 * the indicator strip horizontally so the indicator's left edge sits at index times the indicator
 * layout size.
 */
package app.quiz.assessment;

import android.graphics.Rect;

import common.util.OutlineHelper;

public class IndicatorScrollTask implements Runnable {

  public final FormativeTestFragment host;
  public final int index;

  public IndicatorScrollTask(FormativeTestFragment host, int index) {
    this.host = host;
    this.index = index;
  }

  @Override
  public void run() {
    host.selectIndicator(index);
    host.setIndicatorPressed(index);
    Rect scrollBounds = new Rect();
    host.indicatorScroll.getHitRect(scrollBounds);
    // getLocalVisibleRect overwrites scrollBounds with the indicator's own visible part, so only
    // its boolean result matters here. It returns true if any part of the indicator shows, and
    // then nothing scrolls.
    if (FormativeTestFragment.getIndicatorViews(host)[index].getLocalVisibleRect(scrollBounds)) {
      OutlineHelper.appendAndBuild(OutlineHelper.newBuilderWithString("indicators:"), index, " visible");
    } else {
      FormativeTestFragment.getIndicatorViews(host)[index].getLeft();
      new StringBuilder("indicators:").append(index).append(" not visible")
              .append(FormativeTestFragment.getIndicatorLayoutSize(host) * (index + 1)).toString();
      // Either direction scrolls to the indicator's absolute offset. With a layout size of 40,
      // index 3 scrolls to x = 120.
      if (index >= FormativeTestFragment.getPendingIndex(host)) {
        host.indicatorScroll.scrollTo(FormativeTestFragment.getIndicatorLayoutSize(host) * index, 0);
      } else {
        host.indicatorScroll.scrollTo(FormativeTestFragment.getIndicatorLayoutSize(host) * index, 0);
      }
    }
  }
}
