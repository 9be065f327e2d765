/*
 * Brings a question's indicator into view. It updates and highlights the indicator, then scrolls
 * the horizontal strip only when no part of that indicator is visible.
 */
package app.quiz.assessment;

import android.graphics.Rect;

import app.gdx.helpers.ViewHelper;

public class ScrollToIndicatorRunnable implements Runnable {
   public final PreTestFragment quiz;
   public final int index;

   public ScrollToIndicatorRunnable(PreTestFragment quizAssessment, int index) {
      this.quiz = quizAssessment;
      this.index = index;
   }

   @Override
   public void run() {
      this.quiz.updateIndicator(this.index);
      this.quiz.highlightIndicator(this.index);
      Rect scrollBounds = new Rect();
      this.quiz.scrollIndicators.getHitRect(scrollBounds);
      int scroll = 0;
      // getLocalVisibleRect fills scrollBounds with the indicator's own visible area, overwriting
      // the hit rectangle, and returns false when none of the indicator shows.
      if(!PreTestFragment.getIndicatorViews(this.quiz)[this.index].getLocalVisibleRect(scrollBounds)) {
         scroll += PreTestFragment.getIndicatorViews(this.quiz)[this.index].getLeft();
         ViewHelper.newBuilderWithString("indicators:").append(this.index).append(" not visible").append((this.index + 1) * PreTestFragment.getIndicatorWidth(this.quiz)).toString();
         if(this.index >= PreTestFragment.getPreviousIndex(this.quiz)) {
            // Every indicator is taken to have the same width, so index 5 with a width of 80 px
            // scrolls to x = 400.
            this.quiz.scrollIndicators.scrollTo(this.index * PreTestFragment.getIndicatorWidth(this.quiz), 0);
         } else {
            // Moving back scrolls the strip so that the target indicator sits at its left
            // edge.
            this.quiz.scrollIndicators.scrollTo(this.index * PreTestFragment.getIndicatorWidth(this.quiz), 0);
         }
      } else {
         ViewHelper.appendIndexMessage(ViewHelper.newBuilderWithString("indicators:"), this.index, " visible");
      }

      ViewHelper.newBuilderWithString("indicators:").append(this.index).toString();
      String scrollMessageString = "scrollTo:" + scroll;
   }
}
