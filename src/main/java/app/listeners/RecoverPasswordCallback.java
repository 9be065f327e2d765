/*
 * Shows the outcome of a password-recovery request on RecoverPassword. The loading dialog is
 * dismissed on each path: success, error status and transport failure. On success, the reset field
 * of the JSON reply decides which toast appears.
 */
package app.listeners;

import android.text.Html;
import android.widget.Toast;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.RecoverPassword;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecoverPasswordCallback implements Callback<ResponseBody> {

    public final RecoverPassword activity;

    public RecoverPasswordCallback(RecoverPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // The dialog is dismissed before the body is read, so it closes even when reading or
            // parsing fails.
            if (activity.loadingDialog != null)
                activity.loadingDialog.dismiss();
            try {
                String jsonData = response.body().string();
                String msg = "recoverPasswordFromServer: " + jsonData;
                JSONObject mainObject = new JSONObject(jsonData);
                msg = "JSON: " + mainObject.toString();
                String reset = mainObject.getString("reset");

                // Example replies: reset "true" gives the email toast, and "No User exists for
                // this email" matches the second branch by substring. Any other value gets the
                // third message.
                if (!reset.equals("") && reset.equals("true")) {
                    AppUtils.showToast(activity, "Check your email now - we've shared your new password!", Toast.LENGTH_LONG, true);
                } else if (!reset.equals("") && reset.contains("No User exists")) {
                    AppUtils.showToast(activity, "This account not registered - please <b>Register</b> to create account", Toast.LENGTH_LONG, true);
                } else {
                    // Html.fromHtml turns the tags into styling, and String.valueOf then keeps
                    // only the plain text for the toast.
                    AppUtils.showToast(activity, String.valueOf(Html.fromHtml("You've previously registered with Facebook - please <strong>Log In with Facebook</strong>")), Toast.LENGTH_LONG, true);
                }

            } catch (IOException e) {
                // A body read failure is logged, and the user is asked to try again.
                e.printStackTrace();
                AppUtils.showToast(activity, "Something went wrong - please try again", Toast.LENGTH_LONG, true);
            } catch (Exception ex) {
                // A reply that is not JSON, or has no reset field, lands here because the
                // JSONObject constructor or getString throws. The user then gets the
                // not-registered toast.
                AppUtils.showToast(activity, String.valueOf(Html.fromHtml("This account not registered - please <b>Register</b> to create account")), Toast.LENGTH_LONG, true);
            }
        } else {
            if (activity.loadingDialog != null)
                activity.loadingDialog.dismiss();
            StringBuilder builder = ViewHelper.newBuilderWithString("failure ");
            ViewHelper.appendResponseMessage(response, builder, " ");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        // The dialog may be null here as well, the same as on the two other paths.
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
    }
}
