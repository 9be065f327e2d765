/*
 * Asks the user to try again later when the SMS retriever fails to start. The exception itself is
 * neither shown nor logged.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import app.store.AppUtils;

import com.bradenor.dalbetro.activity.SignUpActivity;

public class SmsRetrieverFailureListener implements OnFailureListener {

    public final SignUpActivity activity;

    public SmsRetrieverFailureListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils.showToast(activity.context, "Please try again later!", Toast.LENGTH_LONG, true);
    }
}
