/*
 * Handles a tap on a lesson title the same way as the chevron: it sends the bound position and its
 * checkedStates entry to the adapter listener, cast to LessonCheckController.
 */
package app.ui.adapters;

import android.view.View;

import app.feed.ui.LessonCheckController;

public class LessonTitleClickListener implements View.OnClickListener {
    public final LessonNotesAdapter adapter;
    public final int position;

    public LessonTitleClickListener(LessonNotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((LessonCheckController) adapter.listener).onLessonChecked(position, adapter.checkedStates.get(position));
    }
}
