/*
 * Routes a click on an offer by first blocking users already in the cashback or scholarship
 * programs with a snackbar. Otherwise it opens PartnerContent directly when NASO details are
 * saved, or it shows a registration dialog whose listener opens PartnerContent afterwards.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.core.DialogUtils;
import app.dialogs.RegistrationDialog;

import com.bradenor.dalbetro.activity.OffersActivity;
import com.bradenor.dalbetro.activity.PartnerContent;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class OffersClickListener implements View.OnClickListener {
    public final OffersActivity activity;

    public OffersClickListener(OffersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order, so a user in both programs sees only the cashback message.
        if (activity.prefs.isCashbackRegistered()) {
            DialogUtils.showSnackbar(activity.context.getResources().getString(R.string.error_cashback), activity.findViewById(R.id.layoutOffersRoot), activity.context);
            return;
        }

        if (activity.prefs.isScholarshipRegistered()) {
            DialogUtils.showSnackbar(activity.context.getResources().getString(R.string.error_scholarship), activity.findViewById(R.id.layoutOffersRoot), activity.context);
            return;
        }

        // Saved NASO details skip registration entirely.
        if (activity.prefs.getNasoDetails() != null) {
            Intent intent = new Intent(activity.context, PartnerContent.class);
            activity.startActivity(intent);
        } else {
            // The PartnerContentListener keeps this listener so that it can reach the activity
            // once registration completes.
            RegistrationDialog dialog = new RegistrationDialog(new PartnerContentListener(this));
            dialog.show(activity);
        }
    }
}
