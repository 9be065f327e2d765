/*
 * Validates the login form while the user types. One watcher class serves both fields and tells
 * them apart by comparing its EditText with the activity's passwordField.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.core.Messages;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.LoginActivity;

public class LoginTextWatcher implements TextWatcher {

    public final EditText editText;

    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = editText.getText().toString().trim();
        // The email field's own error is cleared on every keystroke in either field, before the
        // checks below.
        activity.emailField.setError(null);
        if (editText == activity.passwordField) {
            // The text is trimmed first, so a password made only of spaces counts as empty.
            if (text.equals(""))
                activity.passwordLayout.setError(Messages.passwordRequired);
            else
                activity.passwordLayout.setError(null);
        } else {
            // This check reads emailField rather than the watched text. An empty field sets the
            // error on the EditText itself, while a filled one clears the error on emailLayout.
            if (ViewHelper.editTextLength(activity.emailField) == 0)
                activity.emailField.setError("Enter your email");
            else
                activity.emailLayout.setError(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
