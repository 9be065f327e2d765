/*
 * A dialog button listener with no action: the constructor ignores its activity argument and
 * onClick has an empty body.
 */
package app.billing.callback;

import android.content.DialogInterface;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener(BuySubscriptionActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
