/*
 * Shows a connection-error dialog on the order screen. Its two buttons lead either to the
 * subscription purchase screen or to a user-details request. Both button listeners reach the
 * screen through this task's place field.
 */
package app.billing.callback;

import android.app.AlertDialog;

import app.store.AppUtils;

import com.bradenor.dalbetro.billing.OrderPlace;

public class ConnectionErrorDialogTask implements Runnable {
    public final OrderPlace place;

    public ConnectionErrorDialogTask(OrderPlace place) {
        this.place = place;
    }

    @Override
    public void run() {
        OrderPlace res = this.place;
        SubscribeDialogListener _subscribeListener = new SubscribeDialogListener(this);
        GoHomeDialogListener _homeListener = new GoHomeDialogListener(this);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(res);
        builder.setTitle("Connection Error");
        builder.setMessage("You connection seems to be not working or might be slow!");
        builder.setPositiveButton("Try Again", _subscribeListener);
        builder.setNegativeButton("Go Home", _homeListener);
        AlertDialog alertDialog = builder.create();
        // Not cancelable, so back or an outside tap cannot close it; the user must pick one of the
        // two buttons.
        alertDialog.setCancelable(false);
        try {
            alertDialog.show();
        } catch (Exception e) {
            // If the dialog cannot be shown, a toast with the same message takes its place.
            e.printStackTrace();
            AppUtils.showToast(res, "You connection seems to be not working or might be slow!", 2, true);
        }
    }
}
