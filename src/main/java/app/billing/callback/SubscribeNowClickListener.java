/*
 * Click listener for the subscribe button shown when the history is empty. It reaches the history
 * screen through the loaded task and its callback, then opens the subscription purchase screen.
 */
package app.billing.callback;

import android.content.Intent;
import android.view.View;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;

public class SubscribeNowClickListener implements View.OnClickListener {
    public final OrdersLoadedTask owner;

    public SubscribeNowClickListener(OrdersLoadedTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent _intent = new Intent(this.owner.owner.history, BuySubscriptionActivity.class);
        this.owner.owner.history.startActivity(_intent);
    }
}
