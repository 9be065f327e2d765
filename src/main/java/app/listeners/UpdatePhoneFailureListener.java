/*
 * When the Play services task it is attached to fails, shows a snackbar with the literal text
 * "responsStringFailure" and a long "Please try again later!" toast; the exception is neither
 * logged nor inspected.
 */
package app.listeners;

import android.widget.Toast;

import app.store.AppUtils;

import com.google.android.gms.tasks.OnFailureListener;

import com.bradenor.dalbetro.activity.UpdatePhoneActivity;

public class UpdatePhoneFailureListener implements OnFailureListener {
    public final UpdatePhoneActivity activity;

    public UpdatePhoneFailureListener(UpdatePhoneActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFailure(Exception e) {
        UpdatePhoneActivity.showSnackbar(activity, "responsStringFailure", false);
        AppUtils.showToast(activity, "Please try again later!", Toast.LENGTH_LONG, true);
    }
}
