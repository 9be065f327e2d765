/*
 * Validates the entered email with Android's Patterns.EMAIL_ADDRESS before handing it to
 * fetchStudentByEmail. An invalid entry only sets the layout error and keeps the dialog open; a
 * valid one is sent and the dialog, if any, is dismissed.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import app.core.Messages;

import com.google.android.material.textfield.TextInputLayout;
import com.bradenor.dalbetro.activity.LoginActivity;

public class LoginEmailClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final EditText email;
    public final TextInputLayout layout;
    public final AlertDialog dialog;

    public LoginEmailClickListener(LoginActivity activity, EditText email, TextInputLayout layout, AlertDialog dialog) {
        this.activity = activity;
        this.email = email;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        if (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {
            layout.setError(Messages.invalidEmail);
        } else {
            activity.fetchStudentByEmail(email.getText().toString());

            // A null dialog is allowed; the fetch has already run either way.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
