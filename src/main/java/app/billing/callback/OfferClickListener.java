package app.billing.callback;

import android.view.View;

import app.dialogs.TermsDialog;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The scholarship offer: unless the user already registered, its terms are shown and accepting
 * them opens the scholarship email (ScholarshipEmailListener).
 */
public class OfferClickListener implements View.OnClickListener {
    public final BuySubscriptionActivity activity;

    public OfferClickListener(BuySubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.prefs.isScholarshipRegistered()) {
            BuySubscriptionActivity.showSnackbar(activity, activity.getString(R.string.error_scholarship));
            return;
        }
        activity.pendingTask = new TermsDialog(R.drawable.scholarship_popup, new ScholarshipEmailListener(this), true, 0);
        activity.pendingTask.show(activity);
    }
}
