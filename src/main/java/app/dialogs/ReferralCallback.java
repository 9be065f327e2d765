package app.dialogs;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answers the referral post that follows a verified enrollment; the app waits for nothing from it.
 */
public class ReferralCallback implements Callback
{
    public final RegistrationDialog registration;

    public ReferralCallback(RegistrationDialog registration) {
        this.registration = registration;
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
