/*
 * Receives the chat login reply from OkHttp on a background thread and hands each outcome to the
 * UI thread. Failures go to ShowErrorRunnable and reply bodies go to LoginResponseRunnable. The
 * email and password are kept so a reply asking for a password change can reuse them.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.ChatActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ChatLoginCallback implements Callback {

    public final ChatActivity activity;

    public final String email;

    public final String password;

    public ChatLoginCallback(ChatActivity activity, String email, String password) {
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        activity.runOnUiThread(new ShowErrorRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, off the UI thread, before the runnable is posted. An IOException
        // from string() propagates out of onResponse.
        String responseStr = response.body().string();
        ViewHelper.logMessage("login response ", responseStr);
        activity.runOnUiThread(new LoginResponseRunnable(this, responseStr));
    }
}
