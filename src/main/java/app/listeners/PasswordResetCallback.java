/*
 * OkHttp callback for the password reset request. Both outcomes are handed to the activity's UI
 * thread: a failure runs ConnectionErrorRunnable2, and a reply runs PasswordResetRunnable with the
 * body text.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.PasswordResetActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PasswordResetCallback implements Callback {
    public final PasswordResetActivity activity;

    public PasswordResetCallback(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        e.printStackTrace();
        activity.runOnUiThread(new ConnectionErrorRunnable2(this));
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        // The body is read here before posting, so the runnable gets a plain string and never
        // touches the response.
        String res = response.body().string();
        ViewHelper.logDebug("This is res of Sent Request :: ", res);
        activity.runOnUiThread(new PasswordResetRunnable(this, res));
    }
}
