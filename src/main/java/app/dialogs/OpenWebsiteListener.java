/*
 * Opens a fixed web page in whatever app handles a view intent, and shows a toast when no app can
 * handle it.
 */
package app.dialogs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.Messages;
import app.store.AppUtils;

public class OpenWebsiteListener implements View.OnClickListener {
	public final Activity activity;
	
	public OpenWebsiteListener(TermsDialog termsDialog, Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.learning.example/#!blank/x29rr"));
			activity.startActivity(intent);
		} catch (ActivityNotFoundException ae) {
			AppUtils.showToast(activity, Messages.browserMissing, 2, true);
			ae.printStackTrace();
		}
	}
}
