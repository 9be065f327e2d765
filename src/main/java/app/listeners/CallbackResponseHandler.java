package app.listeners;

import com.bradenor.dalbetro.activity.ResetNewPassword;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reply of the support server's copy of a password change. The screen follows the main change
 * request only, so this reply is just closed.
 */
public class CallbackResponseHandler implements Callback {
    public final ResetNewPassword activity;

    public CallbackResponseHandler(ResetNewPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }
}
