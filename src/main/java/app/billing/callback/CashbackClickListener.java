/*
 * Handles a tap on the cashback entry by checking stored preferences in a fixed order and acting
 * on the first match. A cashback registration or a scholarship registration each produce an error
 * snackbar. Stored partner info opens PartnerContent directly. Otherwise a RegistrationDialog is
 * shown, whose callback, PartnerContentListener, holds this listener so it can reach the activity.
 */
package app.billing.callback;

import android.content.Intent;
import android.view.View;

import app.core.DialogUtils;
import app.dialogs.RegistrationDialog;

import com.bradenor.dalbetro.activity.PartnerContent;
import com.bradenor.dalbetro.billing.BuySubscriptionActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CashbackClickListener implements View.OnClickListener {
    public final BuySubscriptionActivity activity;

    public CashbackClickListener(BuySubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The order of checks matters: a user with both the cashback and scholarship flags set
        // sees only the cashback error.
        if (activity.prefs.isCashbackRegistered()) {
            DialogUtils.showSnackbar(activity.activityContext.getResources().getString(R.string.error_cashback),
                    activity.findViewById(R.id.rootLayout), activity.activityContext);
        } else if (activity.prefs.isScholarshipRegistered()) {
            DialogUtils.showSnackbar(activity.activityContext.getResources().getString(R.string.error_scholarship),
                    activity.findViewById(R.id.rootLayout), activity.activityContext);
        } else if (activity.prefs.getPartnerInfo() != null) {
            Intent intent = new Intent(activity, PartnerContent.class);
            activity.startActivity(intent);
        } else {
            RegistrationDialog termsDialog = new RegistrationDialog(new PartnerContentListener(this));
            termsDialog.show(activity);
        }
    }
}
