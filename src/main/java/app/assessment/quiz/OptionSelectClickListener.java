/*
 * Handles a tap on one option of a single-choice question. It first undoes the earlier choice,
 * whose index the screen keeps, by dropping it from the shared attempt list and restoring its box,
 * then marks the tapped option as chosen, locks it against repeat taps, records it and scores the
 * question as 1 or 0 in ResourceUtil.dimensionsPx. In mode 2 only the visuals change.
 */
package app.assessment.quiz;

import android.view.View;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class OptionSelectClickListener implements View.OnClickListener {
    public final RelativeLayout optionLayout;
    public final QuizOptionFragment2 screen;
    public final ArrayList boxStates;
    public final int optionIndex;

    public OptionSelectClickListener(QuizOptionFragment2 screen, ArrayList boxStates, int optionIndex, RelativeLayout optionLayout) {
        this.screen = screen;
        this.boxStates = boxStates;
        this.optionIndex = optionIndex;
        this.optionLayout = optionLayout;
    }

    @Override
    public void onClick(View v) {
        // 99999 means no option has been selected yet
        if (QuizOptionFragment2.getLastSelectedIndex(screen) != 99999) {
            int lastSelectedIndex = QuizOptionFragment2.getLastSelectedIndex(screen);
            if (screen.mode != 2) {
                List<Integer> selected = ResourceUtil.attemptQuestion.selected;
                // 99 marks that the old choice was not found; the loop stores its position, e.g.
                // selected [2, 0] with last choice 0 gives 1, because remove(int) below deletes by
                // position, not by value.
                int s = 99;
                for (ListIterator<Integer> it2 = selected.listIterator(); it2.hasNext(); ) {
                    int index2 = it2.nextIndex();
                    Integer option2 = it2.next();
                    if (option2 == lastSelectedIndex) {
                        s = index2;
                        break;
                    }
                }
                if (s != 99) {
                    ResourceUtil.attemptQuestion.selected.remove(s);
                }


            }
            screen.selectedOption.setClickable(true);
            screen.selectedOption.setEnabled(true);
            // boxStates mirrors each box's background drawable, indexed by option.
            boxStates.set(QuizOptionFragment2.getLastSelectedIndex(screen), R.drawable.quiz_option_img_box_state);
            screen.selectedOption.setBackgroundResource(R.drawable.quiz_option_img_box_state);
        }
        QuizOptionFragment2.setLastSelectedIndex(screen, optionIndex);

        screen.selectedOption = optionLayout;
        // The chosen row is disabled so tapping it again does nothing until another option is
        // picked.
        optionLayout.setClickable(false);
        optionLayout.setEnabled(false);
        if (screen.mode != 2) {

            if (ResourceUtil.attemptQuestion.selected == null) {
                ResourceUtil.attemptQuestion.selected = new ArrayList<Integer>();
            }
            if (ResourceUtil.attemptQuestion.selected.indexOf(optionIndex) < 0) {
                ResourceUtil.attemptQuestion.selected.add(optionIndex);
            }
        }
        if (screen.mode != 2) {
            // answers holds the correct option indexes as strings, so option 1 scores 1 only if
            // answers contains "1"; the 1 or 0 is stored under questionNumber.
            if (screen.answers.contains("" + optionIndex)) {
                ResourceUtil.dimensionsPx[screen.questionNumber] = 1;
            } else {
                ResourceUtil.dimensionsPx[screen.questionNumber] = 0;
            }
            ViewHelper.startBuilder("").append(ResourceUtil.dimensionsPx[screen.questionNumber]).toString();
        }
        boxStates.set(optionIndex, R.drawable.quiz_option_img_box_selected_state);
        optionLayout.setBackgroundResource(R.drawable.quiz_option_img_box_selected_state);
    }
}
