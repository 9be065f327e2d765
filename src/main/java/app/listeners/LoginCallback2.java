/*
 * OkHttp callback that logs the reply and hands it to LoginResponseTask on the UI thread; a
 * failure prints the error and posts ChatFailureTask there instead.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.LoginActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LoginCallback2 implements Callback {
    public final LoginActivity activity;
    /**
     * The request body text, kept so LoginResponseTask can branch on whether it was empty.
     */
    public final String body;

    public LoginCallback2(LoginActivity activity, String body) {
        this.activity = activity;
        this.body = body;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        activity.runOnUiThread(new ChatFailureTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String json = response.body().string();
        ViewHelper.logMessage("Res is ", json);
        activity.runOnUiThread(new LoginResponseTask(this, json));
    }
}
