/*
 * Runs a deferred row refresh for TestPrepAdapter2: it updates the holder's arrow, then fills its
 * item list from the header at position using the adapter's column count. position must still be a
 * valid index into headers when this runs.
 */
package app.ui.adapters;

public class ItemUpdateRunnable implements Runnable {

    public final TestPrepAdapter2 adapter;
    public final TestPrepAdapter2.TestPrepHolder holder;
    public final int position;

    public ItemUpdateRunnable(TestPrepAdapter2 adapter, TestPrepAdapter2.TestPrepHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        adapter.updateArrow(holder, position);

        adapter.loadList(holder.itemsList, adapter.headers.get(position).getItems(), adapter.columnCount);
    }
}
