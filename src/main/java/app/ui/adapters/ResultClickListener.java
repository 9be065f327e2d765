/*
 * Reports a click on a result row to the host callback, passing the adapter's current result list
 * and the row position fixed at bind time.
 */
package app.ui.adapters;

import android.view.View;

public class ResultClickListener implements View.OnClickListener
{

    public final ResultAdapter adapter;
    public final int position;

    public ResultClickListener(final ResultAdapter adapter, final int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        adapter.host.onResultsLoaded(adapter.results,position);
    }

}
