/*
 * Switches from login to sign-up. It starts SignUpActivity from the login activity's context, then
 * finishes the login activity so Back from sign-up does not return to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bradenor.dalbetro.activity.LoginActivity;
import com.bradenor.dalbetro.activity.SignUpActivity;

// Click listener for LoginSignUp
public class LoginSignUpClickListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public LoginSignUpClickListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent2 = new Intent(loginActivity.context, SignUpActivity.class);
        loginActivity.startActivity(intent2);
        loginActivity.finish();
    }
}
