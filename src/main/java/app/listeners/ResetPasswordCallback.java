/*
 * OkHttp callback for the reset-password request. Both outcomes are posted to the activity's UI
 * thread: a failure to ConnectionErrorRunnable, and a response, with its body read here, to
 * PasswordChangeRunnable.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.ResetNewPassword;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback for reset password API response.
 */
public class ResetPasswordCallback implements Callback {

    public final ResetNewPassword activity;

    public ResetPasswordCallback(ResetNewPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        activity.runOnUiThread(new ConnectionErrorRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read on the callback thread before posting. The HTTP status is not checked,
        // so every reply goes on to PasswordChangeRunnable.
        String responseStr = response.body().string();
        activity.runOnUiThread(new PasswordChangeRunnable(this, responseStr));
    }
}
