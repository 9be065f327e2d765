/*
 * Retrofit callback for the sign-up request that routes the outcome back to SignUpActivity. A
 * transport failure and an unreadable success body are both passed to handleResponse as exception
 * text, with 5 and "Email". A readable success body is logged and given to registerUserAnalytics.
 * An unsuccessful HTTP status shows a toast and builds a failure message from the response.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.SignUpActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpResponseCallback implements Callback<ResponseBody> {
    private final SignUpActivity activity;

    public SignUpResponseCallback(SignUpActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        activity.handleResponse(t.toString(), 5, "Email");
        String str = activity.TAG;
        ViewHelper.newBuilderWithString("continueSignUp > FAILURE : ").append(t.getMessage()).toString();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String str = activity.TAG;
        // isSuccessful covers status codes 200 to 299; any other status goes to the toast below.
        if (response.isSuccessful()) {
            String str2 = activity.TAG;
            String responseData = null;
            // If reading the body fails, the error is handed to handleResponse and
            // analytics registration is skipped.
            try {
                // An OkHttp ResponseBody can be read only once, so responseData is the only copy
                // of the reply text.
                responseData = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
                activity.handleResponse(e.toString(), 5, "Email");
                return;
            }
            String str3 = activity.TAG;
            ViewHelper.logMessage("normal signup success-", responseData);
            activity.registerUserAnalytics(responseData);
            return;
        }
        // 1 is the value of Toast.LENGTH_LONG, which other callers of showToast pass by name.
        AppUtils.showToast(activity.context, "", 1, true);
        String str4 = activity.TAG;
        ViewHelper.appendResponseMessage(response, ViewHelper.newBuilderWithString("normal signup failure"), " ");
    }
}
