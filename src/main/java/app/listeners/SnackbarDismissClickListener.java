/*
 * Click handler that dismisses the snackbar given at construction, whichever view is clicked.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.activity.LoginActivity;

public class SnackbarDismissClickListener implements View.OnClickListener {

    private final Snackbar snackbar;

    @Override
    public void onClick(View v) {
        snackbar.dismiss();
    }

    public SnackbarDismissClickListener(LoginActivity activity, Snackbar snackbar) {
        this.snackbar = snackbar;
    }
}
