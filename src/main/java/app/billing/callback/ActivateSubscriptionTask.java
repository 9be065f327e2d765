/*
 * Runnable that shows the order screen's progress layout and sets its status text to say a
 * subscription is being activated.
 */
package app.billing.callback;

import com.bradenor.dalbetro.billing.OrderPlace;
import android.view.View;

public class ActivateSubscriptionTask implements Runnable {
    public final OrderPlace place;

    public ActivateSubscriptionTask(OrderPlace place) {
        this.place = place;
    }

    @Override
    public void run() {
        this.place.progressLayout.setVisibility(View.VISIBLE);
        this.place.statusText.setText("Activating subscription....");
    }
}
