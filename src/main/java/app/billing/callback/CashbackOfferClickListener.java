/*
 * Handles a tap on a cashback offer by checking preferences from first to last and acting on the
 * first that matches. Only a user who passes the subscription, partner and scholarship checks and
 * is not yet registered gets the TermsDialog. That dialog uses CashbackConfirmListener as its
 * callback and is stored as activity.pendingTask. Registered users get a dialog or a snackbar,
 * depending on whether cashback was already claimed.
 */
package app.billing.callback;

import android.view.View;

import app.core.DialogUtils;
import app.dialogs.TermsDialog;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CashbackOfferClickListener implements View.OnClickListener {
    public final BuySubscriptionActivity activity;
    /**
     * Passed unchanged into the TermsDialog.
     */
    public final int offerId;

    public CashbackOfferClickListener(BuySubscriptionActivity activity, int offerId) {
        this.activity = activity;
        this.offerId = offerId;
    }

    @Override
    public void onClick(View v) {
        // Only a subscription type of exactly 1 blocks the offer with an alert; any other value
        // falls through to the later checks.
        if (activity.prefs.getSubscriptionType() == 1) {
            DialogUtils.showAlert(activity,
                    "Please subscribe, in order to avail this offer.");
        } else if (activity.prefs.getPartnerInfo() != null) {
            DialogUtils.showSnackbar(activity.activityContext.getResources().getString(R.string.error_naso),
                    activity.findViewById(R.id.rootLayout), activity.activityContext);
        } else if (activity.prefs.isScholarshipRegistered()) {
            DialogUtils.showSnackbar(activity.activityContext.getResources().getString(R.string.error_scholarship),
                    activity.findViewById(R.id.rootLayout), activity.activityContext);
        } else if (!activity.prefs.isCashbackRegistered()) {
            activity.pendingTask = new TermsDialog(R.drawable.cashback_popup,
                    new CashbackConfirmListener(this), true, offerId);
            activity.pendingTask.show(activity);
        } else if (!activity.prefs.isCashbackClaimed()) {
            BuySubscriptionActivity.showAlreadyCashbackDialogFor(activity);
        } else {
            BuySubscriptionActivity.showSnackbar(activity, activity.activityContext.getResources().getString(R.string.already_cashback));
        }
    }
}
