package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.bradenor.dalbetro.activity.LoginActivity;

public class LoginEditorActionListener implements TextView.OnEditorActionListener {
    private final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int id, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; other actions return false so the keyboard's default
        // handling applies.
        if (id == 6) {
            LoginActivity.attemptLogin(activity);
            return true;
        }
        return false;
    }
}
