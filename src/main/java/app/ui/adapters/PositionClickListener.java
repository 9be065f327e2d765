/*
 * Sends a clicked lesson row's position to LessonNotesFragment.openLessonTerms by casting the
 * adapter's listener to that fragment. Any other listener type throws ClassCastException on click.
 */
package app.ui.adapters;

import android.view.View;

import app.feed.ui.LessonNotesFragment;

public class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final LessonListAdapter adapter;

    public PositionClickListener(LessonListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        ((LessonNotesFragment) adapter.listener).openLessonTerms(position);
    }
}
