/*
 * Forwards a tap on a revision row to the adapter's listener as onItemClick, with the position
 * fixed when the row was bound.
 */
package app.ui.adapters;

import android.view.View;

public class RevisionClickListener implements View.OnClickListener {
    public final RevisionAdapter adapter;
    public final int position;

    public RevisionClickListener(RevisionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
