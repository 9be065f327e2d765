/*
 * Continues an offer click after registration by opening PartnerContent, or it simply dismisses
 * the dialog on the other path.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import app.callbacks.DialogAttachCallback;

import com.bradenor.dalbetro.activity.PartnerContent;

public class PartnerContentListener implements DialogAttachCallback {
    public final OffersClickListener offers;

    public PartnerContentListener(OffersClickListener offers) {
        this.offers = offers;
    }

    @Override
    public void attachActivity(Activity act) {
        // The intent uses the passed activity as its context but is started from the offers
        // listener's activity.
        Intent partnerIntent = new Intent(act, PartnerContent.class);
        offers.activity.startActivity(partnerIntent);
    }

    @Override
    public void attachDialog(Dialog dialog) {
        dialog.dismiss();
    }
}
