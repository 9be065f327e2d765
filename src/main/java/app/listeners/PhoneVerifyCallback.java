/*
 * Handles the server reply to a request that sends a verification code to a phone number during
 * sign-up. A successful HTTP reply starts the OTP timer and then checks the body text. A body
 * containing OK reveals the code-entry layout and requests a phone hint. Any other body hides the
 * layouts, clears the code boxes and shows a failure snackbar. A network failure hides the sending
 * views and shows a connectivity toast. When the activity's actionType is 1, each of these
 * outcomes is also reported through AnalyticsTracker.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.SignUpActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneVerifyCallback implements Callback<ResponseBody> {

    /**
     * The phone number and event label are fixed at construction and are only forwarded to
     * analytics; the label goes only with the success event.
     */
    public final SignUpActivity activity;
    public final String phoneNumber;
    public final String eventLabel;

    public PhoneVerifyCallback(SignUpActivity activity, String phoneNumber, String eventLabel) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.eventLabel = eventLabel;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // The timer starts on any HTTP success, before the body is checked, so it also runs
            // when the body then signals a failed send.
            activity.startOtpTimer();
            String responseString = null;
            try {
                // If reading fails, responseString stays null and is handled as a failed send.
                responseString = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ViewHelper.logMessage("responseString : ", responseString);
            try {
                String actionTypeLog = "try actionType val : " + activity.actionType;
                // This is a substring test: a body such as "OK: sent" counts as success, because
                // OK appears anywhere in it.
                if (responseString != null && responseString.contains("OK")) {
                    if (activity.actionType == 1) {
                        AnalyticsTracker.initForActivity((Activity) activity.context, false)
                                .trackSmsServerResponse(activity.regType, this.phoneNumber, "success",
                                        this.eventLabel, activity.otpToken
                                );
                    }
                    activity.otpTitle.setText("Enter code to verify your number.");
                    activity.otpTitle.setTextColor(Color.BLACK);
                    activity.sendingLayout.setVisibility(View.INVISIBLE);
                    activity.otpEntryLayout.setVisibility(View.VISIBLE);
                    activity.requestPhoneHint();
                } else {
                    activity.sendingLayout.setVisibility(View.INVISIBLE);
                    activity.otpEntryLayout.setVisibility(View.INVISIBLE);
                    // Every code box is emptied, so a later attempt starts with blank boxes.
                    for (EditText edit : activity.otpEdits) {
                        edit.setText("");
                    }
                    activity.otpVerificationLayout.setVisibility(View.INVISIBLE);
                    activity.showSnackbar(
                            "Phone Number Verification is failed.");
                    if (activity.actionType == 1) {
                        AnalyticsTracker.initForActivity((Activity) activity.context, false)
                                .trackSmsServerResponse(activity.regType, this.phoneNumber, "fail",
                                        "", activity.otpToken
                                );
                    }
                }

            } catch (Exception e) {
                // An exception from the view updates or tracking above lands here. Only the fail
                // event is recorded, and the views are left in whatever state they had reached.
                if (activity.actionType == 1) {
                    ViewHelper.logMessage("catch actionType : ", responseString);
                    AnalyticsTracker.initForActivity((Activity) activity.context, false)
                            .trackSmsServerResponse(activity.regType, this.phoneNumber, "fail",
                                    "", activity.otpToken
                            );
                }
            }
        } else {
            // A non-2xx reply is only logged. Nothing here hides the sending layout or shows a
            // message to the user.
            ViewHelper.appendResponseMessage(response, ViewHelper.newBuilderWithString("fb login failure"), " ");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        // Only the sending and verification layouts are hidden; the code-entry layout is not
        // changed on this path.
        activity.sendingLayout.setVisibility(View.INVISIBLE);
        activity.otpVerificationLayout.setVisibility(View.INVISIBLE);
        // The toast uses the application context rather than the activity itself.
        AppUtils.showToast(activity.getApplicationContext(), "Please Connect to Internet!",
                Toast.LENGTH_LONG, true
        );
        if (activity.actionType == 1) {
            AnalyticsTracker.initForActivity((Activity) activity.context, false)
                    .trackSmsServerResponse(activity.regType, this.phoneNumber, "fail", "",
                            activity.otpToken
                    );
        }
    }
}
