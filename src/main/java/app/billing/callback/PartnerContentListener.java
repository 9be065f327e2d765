/*
 * Callback for the RegistrationDialog opened by CashbackClickListener. The activity path builds an
 * Intent for BuySubscriptionActivity with the passed activity as context and starts it from the
 * parent's activity. The dialog path just dismisses the dialog.
 */
package app.billing.callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import app.callbacks.DialogAttachCallback;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;

public class PartnerContentListener implements DialogAttachCallback {
    public final CashbackClickListener parent;

    public PartnerContentListener(CashbackClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void attachActivity(Activity activity) {
        Intent intent = new Intent(activity, BuySubscriptionActivity.class);
        parent.activity.startActivity(intent);
    }

    @Override
    public void attachDialog(Dialog dialog) {
        dialog.dismiss();
    }
}
