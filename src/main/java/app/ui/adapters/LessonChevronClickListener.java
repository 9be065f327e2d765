/*
 * Reports a tap on a lesson's chevron. It passes the bound position and that position's
 * checkedStates entry to the adapter listener, which must be a LessonCheckController or the cast
 * throws ClassCastException.
 */
package app.ui.adapters;

import android.view.View;

import app.feed.ui.LessonCheckController;

public class LessonChevronClickListener implements View.OnClickListener {
    public final LessonNotesAdapter adapter;
    public final int position;

    public LessonChevronClickListener(LessonNotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((LessonCheckController) adapter.listener).onLessonChecked(position, adapter.checkedStates.get(position));
    }
}
