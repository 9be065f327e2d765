package app.billing.callback;

import com.bradenor.dalbetro.billing.OrderPlace;

/**
 * Main-thread step that shows the progress layout with the activation message.
 */
public class ActivateSubscriptionTask implements Runnable {
    public final OrderPlace place;

    public ActivateSubscriptionTask(OrderPlace place) {
        this.place = place;
    }

    @Override
    public void run() {
        this.place.progressLayout.setVisibility(0);
        this.place.statusText.setText("Activating subscription....");
    }
}
