/*
 * Forwards a tap on a glossary row to the adapter's listener as onItemClick, using the position
 * captured when the row was bound.
 */
package app.ui.adapters;

import android.view.View;

public class PositionClickListener2 implements View.OnClickListener {
    public final HtmlTextAdapter2 adapter;
    public final int position;

    public PositionClickListener2(HtmlTextAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
