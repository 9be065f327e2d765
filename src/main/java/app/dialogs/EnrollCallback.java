package app.dialogs;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answers the partner enrollment request: on the UI thread, a failure only dismisses the progress
 * dialog (DismissRunnable) and a response is checked by VerifyResponseRunnable.
 */
public class EnrollCallback implements Callback
{
    public final RegistrationDialog registration;

    public EnrollCallback(RegistrationDialog registration) {
        this.registration = registration;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.registration.activity.runOnUiThread(new DismissRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        this.registration.activity.runOnUiThread(new VerifyResponseRunnable(this, body));
    }
}
