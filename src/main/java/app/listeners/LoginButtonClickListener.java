/*
 * Forwards a tap on the login button to LoginActivity.attemptLogin for the activity it was built
 * with.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.LoginActivity;

// Click listener for LoginButton
public class LoginButtonClickListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public LoginButtonClickListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity.attemptLogin(loginActivity);
    }
}
