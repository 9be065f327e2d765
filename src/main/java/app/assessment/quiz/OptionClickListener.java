/*
 * Click handler bound to one option index; a click passes that index to the fragment's indicator
 * update, page change and answer marking, in that order.
 */
package app.assessment.quiz;

import android.view.View;

public class OptionClickListener implements View.OnClickListener {
  
  public final PrePostTestFragment owner;
  public final int index;
  
  public OptionClickListener(PrePostTestFragment owner, int index) {
    this.owner = owner;
    this.index = index;
  }
  
  @Override
  public void onClick(View v) {
    owner.updateIndicator(index);
    owner.onPageChanged(index);
    owner.markAnswer(index);
  }
  
}
