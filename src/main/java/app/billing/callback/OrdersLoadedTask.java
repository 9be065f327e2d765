/*
 * Main-thread step after parsing: it reverses the history list in place, refreshes the adapter,
 * hides progress, and shows or hides the empty-state layout.
 */
package app.billing.callback;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import android.view.View;

import java.util.Collections;

public class OrdersLoadedTask implements Runnable {
    public final OrderHistoryCallback owner;

    public OrdersLoadedTask(OrderHistoryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The list is reversed in place on the shared list, so running this twice would restore
        // the server's order.
        Collections.reverse(this.owner.history.orders);
        this.owner.history.adapter.notifyDataSetChanged();
        this.owner.history.progressLayout.setVisibility(View.GONE);
        if (this.owner.history.orders.size() > 0) {
            this.owner.history.noOrdersLayout.setVisibility(View.GONE);
            return;
        }
        this.owner.history.noOrdersLayout.setVisibility(View.VISIBLE);
        // The subscribe button gets its listener only when the list is empty.
        this.owner.history.findViewById(R.id.subcribeNowBtn).setOnClickListener(new SubscribeNowClickListener(this));
    }
}
