/*
 * Gives a lesson row's download button a grey background while a finger is down on it, and clears
 * it on any other touch action.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

public class HighlightTouchListener implements View.OnTouchListener {
    public final LessonRecyclerAdapter.LessonViewHolder holder;

    public HighlightTouchListener(LessonRecyclerAdapter adapter, LessonRecyclerAdapter.LessonViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            holder.downloadButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
        } else {
            // Move, up and cancel events all land here, so even sliding the finger clears the
            // highlight.
            holder.downloadButton.setBackgroundColor(Color.TRANSPARENT);
        }
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
    }
}
