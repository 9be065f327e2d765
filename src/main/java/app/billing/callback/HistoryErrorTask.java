/*
 * Posted when the order-history request returns an error or its JSON cannot be parsed; it shows an
 * error toast and hides the history screen's progress layout.
 */
package app.billing.callback;

import app.store.AppUtils;
import android.view.View;

public class HistoryErrorTask implements Runnable {
    public final OrderHistoryCallback owner;

    public HistoryErrorTask(OrderHistoryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppUtils.showToast(this.owner.history, "Sometihng went wrong!", 1, true);
        this.owner.history.progressLayout.setVisibility(View.GONE);
    }
}
