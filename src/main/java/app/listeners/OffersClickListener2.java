/*
 * Decides what a tap on an offer does. The checks run in order and the first match wins, so a user
 * on subscription type 1 gets the subscribe alert before any eligibility message.
 */
package app.listeners;

import android.view.View;

import app.core.DialogUtils;
import app.dialogs.TermsDialog;

import com.bradenor.dalbetro.activity.OffersActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Listener for click on offers screen item.
 */
public class OffersClickListener2 implements View.OnClickListener {
	public final OffersActivity activity;

	public OffersClickListener2(OffersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.prefs.getCurrentSubscriptionType() == 1) {
			DialogUtils.showAlert(activity,
					"Please subscribe, in order to avail this offer.");
		} else if (activity.prefs.getPartnerContent() != null) {
			// Any non-null partner content blocks the offer, even when cash back or a scholarship
			// has also been taken.
			DialogUtils.showSnackbar(
					activity.context.getResources().getString(R.string.error_naso),
					activity.findViewById(R.id.layoutOffersRoot),
					activity.context);
		} else if (activity.prefs.isCashBackAvailed()) {
			DialogUtils.showSnackbar(
					activity.context.getResources().getString(R.string.error_cashback),
					activity.findViewById(R.id.layoutOffersRoot),
					activity.context);
		} else if (activity.prefs.isScholarshipAvailed()) {
			DialogUtils.showSnackbar(
					activity.context.getResources().getString(R.string.already_scholarship),
					activity.findViewById(R.id.layoutOffersRoot),
					activity.context);
		} else {
			// The scholarship terms popup is built only when no earlier check matched; it is
			// stored in the activity's progressDialog field, and this listener is handed to it as
			// owner.
			activity.progressDialog = new TermsDialog(R.drawable.scholarship_popup,
					new OffersPopupListener(this), true, -1);
			activity.progressDialog.show(activity);
		}
	}
}
