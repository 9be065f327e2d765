/*
 * Handles a tap on one answer option in a QuizOptionFragment. Any option chosen before is restored
 * to its clickable, unselected look, and outside mode 2 its index is removed from the shared
 * ResourceUtil.attemptQuestion.selected list. The tapped option then becomes the selection, is
 * added through addSelected and is locked against more taps. In mode 0 the question's entry in
 * ResourceUtil.dimensionsPx becomes 1 or 0 depending on whether answers contains the tapped index.
 * The option is then styled as right or wrong when getMode is not 0, and only as pressed when it
 * is 0.
 */
package app.assessment.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;

import java.util.ListIterator;

public class OptionAnswerClickListener implements View.OnClickListener {

    public final QuizOptionFragment adapter;
    /**
     * Position of this option among the fragment's options; this is the value stored as the
     * selection and tested against answers.
     */
    public final int index;
    /**
     * Row of this option; it becomes the selected view and is disabled once chosen.
     */
    public final RelativeLayout layout;
    /**
     * Shown only when the option is styled as right or wrong.
     */
    public final View view;
    public final AssessmentOptionData option;
    /**
     * Tick, icon and box views of this option, restyled after the tap.
     */
    public final QuizOptionFragment.OptionHolder holder;


    public OptionAnswerClickListener(QuizOptionFragment adapter,
                              int index, RelativeLayout layout,
                              View view, AssessmentOptionData option,
                              QuizOptionFragment.OptionHolder holder) {
        this.adapter = adapter;
        this.index = index;
        this.layout = layout;
        this.view = view;
        this.option = option;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // deselect the previously selected option
        if (QuizOptionFragment.getSelectedView(adapter) != null) {

            int currentIndex = QuizOptionFragment.getSelectedIndex(adapter);
            // drop the previous selection from the attempt unless in mode 2
            if (adapter.mode != 2) {
                // 99 marks "not found"; the loop keeps the list position of the first entry equal
                // to the previous index.
                int i = 99;
                ListIterator<Integer> iterator = ResourceUtil.attemptQuestion.selected.listIterator();
                while (iterator.hasNext()) {
                    int pos = iterator.nextIndex();
                    int nxt = iterator.next();
                    if (nxt == currentIndex) {
                        i = pos;
                        break;
                    }
                }
                // remove(int) on a list of Integer removes by position, not by value. Example:
                // selected [2, 0] with previous index 0 gives position 1, which leaves [2].
                if (i != 99)
                    ResourceUtil.attemptQuestion.selected.remove(i);
            }

            // The previous row was locked when it was chosen, so it is unlocked here to let it be
            // picked again.
            QuizOptionFragment.getSelectedView(adapter).setClickable(true);
            QuizOptionFragment.getSelectedView(adapter).setEnabled(true);

            // Inside this block, holder is the previous option's tag and hides the field of the
            // same name.
            QuizOptionFragment.OptionHolder holder = (QuizOptionFragment.OptionHolder) QuizOptionFragment.getSelectedView(adapter)
                    .getTag();
            // The previous option goes back to the default box and a white tick.
            holder.optionBox.setBackgroundResource(
                    R.drawable.maths_quiz_option_box_state);

            StringBuilder builder = new StringBuilder(" ");
            builder.append(QuizOptionFragment.getSelectedView(adapter));
            adapter.styleBox(holder.tickView, "#ffffff", 30, 3, "#ffffff");
            QuizOptionFragment.getSelectedView(adapter)
                    .findViewById(R.id.quizAnwerIndicator);
            final LinearLayout feedbackBox = (LinearLayout) QuizOptionFragment
                    .getSelectedView(adapter).findViewById(R.id.quizFeedbackBox);
        }
        QuizOptionFragment.setSelectedIndex(adapter, index);
        adapter.addSelected(index);
        int oIndex = index;
        if (adapter.mode == 0) {
            StringBuilder builder = null;
            // answers holds option indices as text, so the index is turned into a string first;
            // for example, answers ["1"] with index 1 stores 1 for this question.
            if (adapter.answers.contains("" + oIndex))
                ResourceUtil.dimensionsPx[adapter.questionNo] = 1;
            else
                ResourceUtil.dimensionsPx[adapter.questionNo] = 0;
            builder = ViewHelper.newBuilderWithString("");
            builder.append(ResourceUtil.dimensionsPx[adapter.questionNo])
                    .toString();

        }
        QuizOptionFragment.setSelectedView(adapter, this.layout);

        // Locking the chosen row stops a second tap on it until another option is picked and it is
        // unlocked again.
        this.layout.setClickable(false);
        this.layout.setEnabled(false);

        if (QuizOptionFragment.getMode(adapter) != 0) {
            this.view.setVisibility(View.VISIBLE);
            // correct == 1 marks the right option, which gets a green (#16a95b) tick and border;
            // any other value gets red (#ff0000).
            if (option.correct == 1) {
                adapter.styleBox(holder.tickView, "#16a95b", 30,
                        3, "#16a95b");
                adapter.styleBox(holder.iconLayout, "#ffffff", 30,
                        3, "#16a95b");
            } else {
                adapter.styleBox(holder.tickView, "#ff0000", 30,
                        3, "#ff0000");
                adapter.styleBox(holder.iconLayout, "#ffffff", 30,
                        3, "#ff0000");
            }
            holder.optionBox.setBackgroundResource(option.backgroundResId);
        } else {
            // When getMode is 0, only a pressed box and a dark tick are shown, so the answer is
            // not revealed as right or wrong.
            holder.optionBox
                    .setBackgroundResource(R.drawable.maths_quiz_option_box_pressed_state);
            adapter.styleBox(holder.tickView, "#383838", 30, 3,
                    "#383838");

        }

        final int[] screenLoc = new int[2];
        this.layout.getLocationOnScreen(screenLoc);
    }
}
