/*
 * Click handler for an answer box in QuizImageOptionFragment. It stores the box's row position as
 * the adapter's selectedIndex, then moves the floating panel to that box.
 * DndFloatingItemClickListener later reads selectedIndex to decide which slot receives the picked
 * option, its score and its text.
 */
package app.quiz.assessment;

import android.view.View;

public class DndAnswerBoxClickListener implements View.OnClickListener
{
    public final QuizImageOptionFragment fragment;
    public final int itemIndex;
    public final View itemView;

    public DndAnswerBoxClickListener(QuizImageOptionFragment quizImageOptionFragment, int position, View optionBox)
    {
        fragment = quizImageOptionFragment;
        itemIndex = position;
        itemView = optionBox;
    }

    @Override
    public void onClick(View v)
    {
        fragment.adapter.selectedIndex = itemIndex;

        fragment.positionFloatingPanel(itemView, itemView.getMeasuredWidth());
    }
}
