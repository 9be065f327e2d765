/*
 * Handles the server's reply to a password change for ChangePasswordActivity. On an HTTP success
 * with a non-empty body, it reads an optional Message from the JSON, clears both password fields
 * and their errors, shows the message as a toast and finishes the activity. An empty or unreadable
 * body shows the generic error alert instead. A non-success status only dismisses the loading
 * dialog. A network failure also dismisses the dialog and passes the error to
 * ResourceUtil.handleNetworkError.
 */
package app.listeners;

import app.core.DeviceSwap;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.ChangePasswordActivity;
import com.bradenor.dalbetro.preference.Prefs;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for change password API response.
 */
public class ChangePasswordCallback implements Callback<ResponseBody> {

    public final ChangePasswordActivity activity;
    /**
     * Password given at construction; it is written to prefs as the auth key only when the reply
     * carries a Message key.
     */
    public final String oldPassword;

    public ChangePasswordCallback(ChangePasswordActivity activity, String oldPassword) {
        this.activity = activity;
        this.oldPassword = oldPassword;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String responseString;
        StringBuilder message;
        if (response.isSuccessful()) {
            try {
                // The body can be read only once; an IOException is treated as an empty body,
                // which leads to the error alert below.
                responseString = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
                responseString = "";
            }
            // The null check lets the remaining steps run when no loading dialog was created; the
            // dialog is dismissed on every path, including onFailure.
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            if (responseString.trim().isEmpty()) {
                DeviceSwap.showErrorAlert(activity);
            } else {
                String TAG = activity.TAG;
                ViewHelper.logValue("responseString-", responseString);
                // Fallback toast text, used when the JSON has no Message key or fails to parse.
                String messages = "Your old password did not match";

                try {
                    JSONObject object = new JSONObject(responseString);
                    if (object.has("Message")) {
                        messages = object.get("Message").toString();
                        // Prefs change only when Message is present; a JSONException leaves the
                        // stored auth key as it was.
                        Prefs.getPrefs(activity).setAuthKey(oldPassword);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Fields and errors are cleared before finish() so nothing stale shows while the
                // activity closes.
                activity.passwordInput.setText("");
                activity.confirmPasswordInput.setText("");
                activity.passwordLayout.setError(null);
                activity.confirmPasswordLayout.setError(null);

                AppUtils.showToast(activity, messages, 1, true);
                activity.finish();
            }
            message = ViewHelper.newBuilder("success User");
        } else {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            message = ViewHelper.newBuilder("failure");
            message.append(response.message());
            responseString = " ";
        }
        message.append(responseString).toString();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        ResourceUtil.handleNetworkError(t, activity);
    }
}
