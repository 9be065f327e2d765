package core.lib.app.callbacks;

import com.bradenor.dalbetro.activity.SignUpActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reply to the welcome message request after sign-up. The sign-up goes on whatever it says, so
 * the reply is only closed.
 */
public class SignUpWelcomeCallback implements Callback {
    public final SignUpActivity activity;

    public SignUpWelcomeCallback(SignUpActivity activity) {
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
