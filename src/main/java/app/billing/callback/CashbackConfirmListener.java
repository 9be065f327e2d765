/*
 * Dialog callback for the cashback terms dialog built by CashbackOfferClickListener, reaching the
 * activity through that parent listener. Confirming marks cashback as registered in preferences,
 * cancels pending requests and shows a success snackbar, while the dialog path only cancels
 * pending requests.
 */
package app.billing.callback;

import android.app.Activity;
import android.app.Dialog;

import app.callbacks.DialogAttachCallback;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;

public class CashbackConfirmListener implements DialogAttachCallback {
    public final CashbackOfferClickListener parent;

    public CashbackConfirmListener(CashbackOfferClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void attachActivity(Activity activity) {
        parent.activity.prefs.setCashbackRegistered(true);
        BuySubscriptionActivity.cancelPendingRequests(parent.activity);
        BuySubscriptionActivity.showSnackbar(parent.activity, "You have successfully registered yourself for money back offer.");
    }

    @Override
    public void attachDialog(Dialog dialog) {
        BuySubscriptionActivity.cancelPendingRequests(parent.activity);
    }
}
