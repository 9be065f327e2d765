/*
 * A click asks AccountManager for a chooser intent limited to the "com.google" account type. It
 * starts that chooser for a result tagged with the activity's accountRequestCode.
 */
package core.lib.app.callbacks;

import android.accounts.AccountManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.bradenor.dalbetro.activity.SignUpActivity;

/**
 * Opens the system account picker; SignUpActivity.onActivityResult takes the chosen account's
 * email as the sign-up email.
 */
public class SignUpEmailClickListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public SignUpEmailClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"},
                null, null, null, null);
        try {
            // If no activity can handle the chooser, the exception is only printed and the click
            // does nothing more.
            activity.startActivityForResult(intent, activity.accountRequestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
