package app.listeners;

import com.bradenor.dalbetro.activity.LoginActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Keeps the store's admin token, which the order requests of the login carry. The store answers
 * with the token as a JSON string, quotes included.
 */
public class AdminTokenCallback implements Callback {
    public final LoginActivity activity;

    public AdminTokenCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        if (response.isSuccessful()) {
            LoginActivity.setAdminToken(activity, body.replace("\"", "").trim());
        }
    }
}
