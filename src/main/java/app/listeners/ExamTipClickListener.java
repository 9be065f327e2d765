/*
 * Opens the screen for one exam-tips menu entry by starting the Intent of the item at the position
 * fixed when the listener was built.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.ExamTipsActivity;

public class ExamTipClickListener implements View.OnClickListener {

    public final ExamTipsActivity.MenuAdapter adapter;

    public final int position;

    public ExamTipClickListener(ExamTipsActivity.MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is looked up in menuItems at click time, so the list must still hold an
        // item at that index.
        adapter.activity.startActivity(adapter.activity.menuItems.get(position).getIntent());
    }
}
