/*
 * Callback for a dialog opened from an OfferClickListener, reaching the activity through that
 * parent. Both paths cancel pending requests first. The activity path then asks AppShareHelper to
 * compose an email from the scholarship address and subject strings, passing 103 and the root
 * layout view.
 */
package app.billing.callback;

import android.app.Activity;
import android.app.Dialog;

import app.core.AppShareHelper;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import app.callbacks.DialogAttachCallback;

public class ScholarshipEmailListener implements DialogAttachCallback {
    public final OfferClickListener parent;

    public ScholarshipEmailListener(OfferClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void attachActivity(Activity activity) {
        BuySubscriptionActivity.cancelPendingRequests(parent.activity);
        AppShareHelper.sendEmail(parent.activity.activityContext,
                parent.activity.activityContext.getString(R.string.scholarship_email),
                parent.activity.activityContext.getString(R.string.scholarship_email_subject),
                103, parent.activity.findViewById(R.id.rootLayout));
    }

    @Override
    public void attachDialog(Dialog dialog) {
        BuySubscriptionActivity.cancelPendingRequests(parent.activity);
    }
}
