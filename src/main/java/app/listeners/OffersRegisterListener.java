/*
 * Handles the two outcomes of the cashback terms dialog raised by the offers popup. attachActivity
 * dismisses the activity's dialogs, marks the user cashback-registered and shows a confirmation.
 * attachDialog only dismisses them.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;

import app.callbacks.DialogAttachCallback;
import app.core.DialogUtils;

import com.bradenor.dalbetro.activity.OffersActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class OffersRegisterListener implements DialogAttachCallback {
    public final OffersPopupClickListener offers;

    public OffersRegisterListener(OffersPopupClickListener offers) {
        this.offers = offers;
    }

    @Override
    public void attachActivity(Activity act) {
        OffersActivity.dismissDialogs(offers.activity);
        // Setting this flag makes the popup's next click skip the terms dialog and go to the claim
        // check.
        offers.activity.prefs.setCashbackRegistered(true);
        DialogUtils.showSnackbar("You have successfully registered yourself for money back offer.", offers.activity.findViewById(R.id.layoutOffersRoot), offers.activity.context);
    }

    @Override
    public void attachDialog(Dialog dialog) {
        // Nothing is recorded on this path, so a later click shows the terms again.
        OffersActivity.dismissDialogs(offers.activity);
    }
}
