/*
 * Handles the scholarship popup's two outcomes. Both dismiss the offers dialogs, and the activity
 * outcome then opens an email to the scholarship address with its subject line.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;

import app.callbacks.DialogAttachCallback;
import app.core.AppShareHelper;

import com.bradenor.dalbetro.activity.OffersActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class OffersPopupListener implements DialogAttachCallback {
	public final OffersClickListener2 owner;

	public OffersPopupListener(OffersClickListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void attachActivity(Activity activity) {
		OffersActivity.dismissDialogs(owner.activity);
		// The address and subject come from string resources, and the offers root view is passed
		// along with them.
		AppShareHelper.sendEmail(owner.activity.context, owner.activity.context.getString(R.string.scholarship_email),
				owner.activity.context.getString(R.string.scholarship_email_subject),
				103, owner.activity.findViewById(R.id.layoutOffersRoot));
	}

	@Override
	public void attachDialog(Dialog dialog) {
		OffersActivity.dismissDialogs(owner.activity);
	}
}
