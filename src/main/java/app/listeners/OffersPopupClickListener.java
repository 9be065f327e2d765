/*
 * Decides what a click on the cashback offer popup shows, testing the saved user state in a fixed
 * order. Type-1 users get an alert, users with NASO details or a scholarship get a snackbar,
 * unregistered users get the terms dialog, and registered users get either the cashback dialog or
 * an already-claimed message.
 */
package app.listeners;

import android.view.View;

import app.core.DialogUtils;
import app.dialogs.TermsDialog;

import com.bradenor.dalbetro.activity.OffersActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class OffersPopupClickListener implements View.OnClickListener {
    public final OffersActivity activity;
    public final int offerId;

    public OffersPopupClickListener(OffersActivity activity, int offerId) {
        this.activity = activity;
        this.offerId = offerId;
    }

    @Override
    public void onClick(View v) {
        // A user of type 1 is stopped before any registration check.
        if (activity.prefs.getUserType() == 1) {
            DialogUtils.showAlert(activity, "Please subscribe, in order to avail this offer.");
            return;
        }

        if (activity.prefs.getNasoDetails() != null) {
            DialogUtils.showSnackbar(activity.context.getResources().getString(R.string.error_naso), activity.findViewById(R.id.layoutOffersRoot), activity.context);
            return;
        }

        if (activity.prefs.isScholarshipRegistered()) {
            DialogUtils.showSnackbar(activity.context.getResources().getString(R.string.error_scholarship), activity.findViewById(R.id.layoutOffersRoot), activity.context);
            return;
        }

        // The terms dialog is kept in the activity's cashbackDialog field and is given an
        // OffersRegisterListener that records registration on acceptance.
        if (!activity.prefs.isCashbackRegistered()) {
            activity.cashbackDialog = new TermsDialog(R.drawable.cashback_popup, new OffersRegisterListener(this), true, offerId);
            activity.cashbackDialog.show(activity);
            return;
        }

        // This is reached only by cashback-registered users, so the claimed flag decides between
        // the claim dialog and the snackbar.
        if (!activity.prefs.isCashbackClaimed()) {
            OffersActivity.showCashbackDialog(activity);
        } else {
            DialogUtils.showSnackbar(activity.context.getResources().getString(R.string.already_cashback), activity.findViewById(R.id.layoutOffersRoot), activity.context);
        }
    }
}
