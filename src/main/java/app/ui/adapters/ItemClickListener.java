/*
 * Forwards a tap on a topic row to the adapter's OnItemClickListener, passing the row position
 * fixed when this listener was created.
 */
package app.ui.adapters;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final TopicAdapter adapter;
    public ItemClickListener(TopicAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }
    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemClick(position);
    }
}
