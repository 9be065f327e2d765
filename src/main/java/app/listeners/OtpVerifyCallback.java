/*
 * Handles the server reply to a number verification request on the change password screen,
 * switching the activity between its sending, code entry and verification layouts. A successful
 * reply whose body contains OK shows the code entry boxes and refreshes the token. Any other
 * successful reply clears the boxes, hides the layouts and shows a failure snackbar. A network
 * failure hides the layouts and asks the user to connect. A non-2xx reply goes to
 * ViewHelper.appendResponseMessage and changes no layout.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.ChangePasswordActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpVerifyCallback implements Callback<ResponseBody> {

    public final ChangePasswordActivity activity;
    public final String phoneNumber;

    public final String verificationId;

    public OtpVerifyCallback(ChangePasswordActivity activity, String phoneNumber, String verificationId) {
        this.activity = activity;

        this.phoneNumber = phoneNumber;
        this.verificationId = verificationId;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Both the sending and verification layouts are hidden before the toast, so the screen
        // does not stay in a waiting state.
        t.printStackTrace();
        activity.sendingLayout.setVisibility(View.INVISIBLE);
        activity.otpVerificationLayout.setVisibility(View. INVISIBLE);
        AppUtils.showToast(activity.getApplicationContext(),
                "Please Connect to Internet!", Toast.LENGTH_LONG, true);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // The resend timer starts on any 2xx reply, before the body is read, so it runs
            // whether or not the body says OK.
            activity.startResendTimer();
            String responseString = null;
            try {
                // If reading fails with IOException, responseString stays null, and that leads
                // into the failure branch below.
                responseString = response.body().string();
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }

            ViewHelper.logDebug("responseString : ", responseString);
            try {
                String actionTypeLog = "try actionType val : " + activity.actionType;
                // This is a substring test, so any body containing OK anywhere counts as verified.
                if (responseString != null && responseString.contains("OK")) {
                    activity.otpTitleView.setText("Enter code to verify your number.");
                    activity.otpTitleView.setTextColor(Color.BLACK);
                    activity.sendingLayout.setVisibility(View.INVISIBLE);
                    activity.otpEntryLayout.setVisibility(View.VISIBLE);
                    String verifiedLog = "ng.contains(\"OK\")(" + phoneNumber + " " + verificationId;
                    ChangePasswordActivity.refreshToken(activity);
                } else {
                    activity.sendingLayout.setVisibility(View.INVISIBLE);
                    activity.otpEntryLayout.setVisibility(View.INVISIBLE);

                    // Every OTP box is emptied so a new attempt starts blank.
                    for (EditText editText : activity.otpInputs) {
                        editText.setText("");
                    }


                    activity.otpVerificationLayout.setVisibility(View.INVISIBLE);
                    ChangePasswordActivity.showSnackbar(activity, "Phone Number Verification is failed.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ViewHelper.appendResponseMessage(response, ViewHelper.newBuilderWithString("fb login failure"), " ");
        }
    }
}
