/*
 * Keyboard action listener for the login form: the Done action starts a login attempt through
 * LoginActivity.attemptLogin.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.bradenor.dalbetro.activity.LoginActivity;

public class LoginEditorActionListener implements TextView.OnEditorActionListener {
    private final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int id, KeyEvent keyEvent) {
        // Other actions return false so the keyboard's default handling applies.
        if (id == EditorInfo.IME_ACTION_DONE) {
            LoginActivity.attemptLogin(activity);
            // Returning true marks Done as handled, so the keyboard's own Done behaviour does not
            // also run.
            return true;
        }
        return false;
    }
}
