/*
 * Retrofit callback for the request that saves a phone number. A successful body is read as text;
 * a missing or blank body shows DeviceSwap's error alert. Otherwise the text is parsed as JSON,
 * its "parentPhone" value is written into the stored User as the referral code, the user is saved
 * back to preferences and a toast follows. Network failures go to ResourceUtil.handleNetworkError,
 * and an unsuccessful status produces no visible result.
 */
package app.billing.callback;

import android.widget.Toast;

import app.core.DeviceSwap;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;
import com.bradenor.dalbetro.db.bean.User;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneSaveCallback implements Callback<ResponseBody> {

    public final BuySubscriptionActivity activity;

    public PhoneSaveCallback(BuySubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // Stays null if reading the body throws, which then leads to the error-alert branch.
            String responseString = null;
            try {
                responseString = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (responseString == null || responseString.trim().isEmpty()) {
                DeviceSwap.showErrorAlert(activity);
            } else {
                ViewHelper.logMessage("savePhoneNumber", responseString);
                try {
                    JSONObject responseJson;
                    responseJson = new JSONObject(responseString);
                    // A missing "parentPhone" key throws JSONException before saveUser, so nothing
                    // is saved and "Technical Error" is shown.
                    User user = activity.prefs.getUser();
                    user.setReferralCode(responseJson.getString("parentPhone"));
                    activity.prefs.saveUser(user);
                    AppUtils.showToast(activity.getApplicationContext(),
                            "Saved Successfully.",
                            Toast.LENGTH_LONG,
                            true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtils.showToast(activity.getApplicationContext(),
                            "Technical Error",
                            Toast.LENGTH_LONG,
                            true);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        ResourceUtil.handleNetworkError(t, activity);
    }
}
