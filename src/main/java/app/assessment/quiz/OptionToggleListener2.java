/*
 * Toggles one option of a multi-select question on each click, keeping several records in step:
 * the shared attempt's list of selected option indexes in ResourceUtil, the fragment's score
 * through computeScore, the adapter's per-option flag, and the row background. The listener's own
 * selected flag starts false and flips after every click, so it assumes nothing else changes this
 * option's state between clicks.
 */
package app.assessment.quiz;

import android.view.View;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.components.AttemptQuestion;

import java.util.ArrayList;
import java.util.ListIterator;

public class OptionToggleListener2 implements View.OnClickListener {
  
  public final AssessmentOptionFragment owner;
  public boolean selected;
  public final int index;
  public final RelativeLayout layout;
  
  public OptionToggleListener2(AssessmentOptionFragment fragment, int index,
      RelativeLayout optionLayout) {
    owner = fragment;
    selected = false;
    this.index = index;
    layout = optionLayout;
  }
  
  @Override
  public void onClick(View v) {
    if (!selected) {
      // In mode 2 the shared selection list is left alone; only score, flag and background change.
      if (owner.mode != 2) {
        AttemptQuestion attempt = ResourceUtil.attemptQuestion;
        if (attempt.selected == null) {
          attempt.selected = new ArrayList<>();
        }
        // The index check keeps the list free of duplicates, so a repeated add is skipped.
        if (ResourceUtil.attemptQuestion.selected.indexOf(index) < 0) {
          ResourceUtil.attemptQuestion.selected.add(index);
        }
      }
      owner.computeScore(index, 1);
      // selectedIds holds 1 or 0 per option index, while computeScore receives +1 or -1 as a
      // change.
      owner.optionAdapter.selectedIds.set(index, 1);
      layout.setBackgroundResource(R.drawable.quiz_option_img_box_selected_state);
    } else {
      if (owner.mode != 2) {
        // remove the first recorded entry for this option; 99 means none was found
        int found = 99;
        for (ListIterator<Integer> iter = ResourceUtil.attemptQuestion.selected.listIterator(); iter.hasNext(); ) {
          int position = iter.nextIndex();
          if (iter.next() == index) {
            found = position;
            break;
          }
        }
        // found is an int, so remove(found) removes by position rather than by the Integer value
        // equal to the option index.
        if (found != 99) {
          ResourceUtil.attemptQuestion.selected.remove(found);
        }
      }
      owner.computeScore(index, -1);
      owner.optionAdapter.selectedIds.set(index, 0);
      layout.setBackgroundResource(R.drawable.quiz_option_img_box_state);
    }
    selected = !selected;
  }
  
}
