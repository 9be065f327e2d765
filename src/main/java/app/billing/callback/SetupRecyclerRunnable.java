/*
 * Main-thread step that shows the loaded products. It hides the progress layout, picks a layout
 * manager, installs a new ProductAdapter built from the ProductsCallback's products and names, and
 * refreshes the adapter's helper.
 */
package app.billing.callback;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public class SetupRecyclerRunnable implements Runnable {
    public final ProductsCallback parent;

    public SetupRecyclerRunnable(ProductsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.progressLayout.setVisibility(View.GONE);

        // More than one product gives a two-column grid; one product or none gives a single-column
        // list.
        if (parent.activity.products.size() > 1) {
            parent.activity.subscriptionList.setLayoutManager(new GridLayoutManager(parent.activity, 2));
        } else {
            parent.activity.subscriptionList.setLayoutManager(new LinearLayoutManager(parent.activity));
        }

        parent.activity.itemAdapter = new ProductAdapter(
            parent.activity,
            parent.products,
            parent.names,
                parent.activity
        );

        parent.activity.subscriptionList.setAdapter(parent.activity.itemAdapter);
        parent.activity.itemAdapter.helper.refresh();
    }
}
