/*
 * Fetches the country codes for which OTP sign-up is enabled and stores them on SignUpActivity as
 * the raw otpEnabledCountryCodes string.
 */
package app.listeners;

import android.widget.Toast;

import app.store.AppUtils;

import com.bradenor.dalbetro.activity.SignUpActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpCountriesCallback implements Callback<ResponseBody> {

    public final SignUpActivity activity;

    public OtpCountriesCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-success response or a null body leaves otpEnabledCountries unchanged and shows the
        // user nothing.
        if (response.isSuccessful() && response.body() != null) {
            try {
                String responseData = response.body().string();

                JSONObject responseObj = new JSONObject(responseData);
                // optString returns a default instead of throwing when the key is missing, so a
                // reply without the key still overwrites the stored value.
                activity.otpEnabledCountries = responseObj.optString("otpEnabledCountryCodes");
                String msg = "getOtpEnabledCountries > otpEnabledCountries : " + activity.otpEnabledCountries;
            } catch (IOException e) {
                // Read and parse errors are only logged.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Only transport failures reach this toast, which is shown through the activity's context.
        AppUtils.showToast(activity.context, activity.context.getString(R.string.failure_response), Toast.LENGTH_LONG, true);
    }
}
