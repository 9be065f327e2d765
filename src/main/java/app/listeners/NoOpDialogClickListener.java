/*
 * Dialog button listener whose onClick ignores the press, so only the dialog's own button
 * behaviour takes place.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bradenor.dalbetro.activity.LoginActivity;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(LoginActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
