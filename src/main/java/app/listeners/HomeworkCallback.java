package app.listeners;

import com.bradenor.dalbetro.activity.ChatActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reply of the chat server's change-password request: once the password is changed there, the
 * chat logs in again with it.
 */
public class HomeworkCallback implements Callback {
    public final ChatActivity activity;
    public final String email;
    public final String password;

    public HomeworkCallback(ChatActivity activity, String email, String password) {
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        response.close();
        if (response.isSuccessful()) {
            activity.loginUser(email, password);
        }
    }
}
