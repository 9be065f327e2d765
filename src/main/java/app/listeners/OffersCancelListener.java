/*
 * Cancels the offers dialog and records in preferences that the user declined the offer.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bradenor.dalbetro.activity.OffersActivity;

public class OffersCancelListener implements DialogInterface.OnClickListener {
	public final OffersActivity activity;

	public OffersCancelListener(OffersActivity offersActivity) {
		this.activity = offersActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.prefs.setOfferDeclined(true);
	}
}
