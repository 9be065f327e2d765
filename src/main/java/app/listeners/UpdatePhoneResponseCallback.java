/*
 * Handles the reply to a phone-number code request on the update-phone screen. A successful reply
 * containing "OK" opens the code-entry block and starts the SMS retriever. Any other successful
 * reply resets the form and shows a snackbar. A network failure hides both blocks and shows a
 * toast.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.UpdatePhoneActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePhoneResponseCallback implements Callback<ResponseBody> {
    public final UpdatePhoneActivity updatePhoneActivity;

    public UpdatePhoneResponseCallback(UpdatePhoneActivity activity) {
        this.updatePhoneActivity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e) {
        e.printStackTrace();
        updatePhoneActivity.sendingLayout.setVisibility(View.INVISIBLE);
        updatePhoneActivity.otpVerificationLayout.setVisibility(View.INVISIBLE);
        AppUtils.showToast(updatePhoneActivity.getApplicationContext(), "Please Connect to Internet!", 1, true);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // The resend timer starts for every successful HTTP response, before the body is
            // checked, so it also runs on the error branch below.
            updatePhoneActivity.startResendTimer();

            String responseString = null;
            try {
                // If reading fails, responseString stays null and the form is reset below with
                // an error shown.
                responseString = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The body text is already in responseString; response.body() here appends the body
            // object itself rather than reading it again.
            ViewHelper.startBuilder("responseString : ", responseString, "bod").append(response.body()).toString();

            try {
                // This is a substring match, so any body containing "OK", such as {"status":"OK"},
                // takes this branch. A null or other body resets the form.
                if (responseString != null && responseString.contains("OK")) {
                    // re-enable the edit number box
                    updatePhoneActivity.editNumberText.setAlpha(1);
                    updatePhoneActivity.editNumberText.setEnabled(true);
                    // show OTP verification block
                    updatePhoneActivity.otpVerificationLayout.setVisibility(View.VISIBLE);
                    updatePhoneActivity.otpTitle.setText("Enter code to verify your number.");
                    updatePhoneActivity.otpTitle.setTextColor(Color.BLACK);
                    updatePhoneActivity.sendingLayout.setVisibility(View.INVISIBLE);
                    updatePhoneActivity.otpEntryLayout.setVisibility(View.VISIBLE);

                    updatePhoneActivity.startSmsRetriever();
                } else {
                    updatePhoneActivity.sendingLayout.setVisibility(View.INVISIBLE);
                    updatePhoneActivity.otpEntryLayout.setVisibility(View.INVISIBLE);
                    // Every OTP input is emptied and the number field re-enabled before the
                    // snackbar is shown.
                    for (EditText editText : updatePhoneActivity.otpInputs) {
                        editText.setText("");
                    }
                    updatePhoneActivity.editNumberText.setEnabled(true);
                    updatePhoneActivity.otpVerificationLayout.setVisibility(View.INVISIBLE);
                    UpdatePhoneActivity.showSnackbar(updatePhoneActivity, "Technical Error : Please verify your input!", false);
                }
            } catch (Exception e2) {
                String str5 = "catch actionType : ";
                ViewHelper.joinStrings(str5, responseString);
            }
        } else {
            // A non-successful HTTP status changes no view. Only the response message is passed to
            // ViewHelper.
            ViewHelper.appendResponseMessage(response, ViewHelper.newBuilder("fb login failure"), " ");
        }
    }
}
