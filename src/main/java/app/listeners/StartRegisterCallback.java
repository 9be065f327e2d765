/*
 * Handles the reply to registering this device: a successful reply whose "isActive" is true marks
 * the device active in preferences, then checks trial time. An empty body shows an error toast, a
 * reply that cannot be read as such JSON hands the raw body to AppUtils.isPackageInstalled, and
 * network failures go to ResourceUtil.handleNetworkError.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.core.DialogUtils;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.StartActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartRegisterCallback implements Callback<ResponseBody> {
  public final StartActivity activity;

  public StartRegisterCallback(StartActivity activity) {
    this.activity = activity;
  }

  public void onFailure(Call<ResponseBody> call, Throwable e) {
    ViewHelper.newBuilderWithString("onFailure")
            .append(e.getMessage())
            .append(" something went completely south (like no internet connection)")
            .toString();
    e.printStackTrace();
    ResourceUtil.handleNetworkError(e, activity);
  }

  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    if (response.isSuccessful()) {
      String responseString = null;
      try {
        responseString = response.body().string();
      } catch (IOException e) {
        e.printStackTrace();
        // The empty-string fallback keeps the trim below from failing on a null body and sends a
        // failed read to the error toast.
        responseString = "";
      }
      String responseStr = "registerUserWithDeviceId responseString:" + responseString;

      if (responseString.trim().isEmpty()) {
        DialogUtils.showErrorToast(activity);
      } else {
        try {
          JSONObject requestObj = new JSONObject(responseString);
          // getBoolean throws when "isActive" is missing or not convertible to a boolean, which
          // lands in the catch below; a false value does nothing.
          boolean isActive = requestObj.getBoolean("isActive");
          if (isActive) {
            activity.prefs.markDeviceActive();
            responseStr = "registerUserWithDeviceId isActive:" + isActive;

            activity.checkTrialTime();
          }
        } catch (java.lang.Exception e) {
          e.printStackTrace();
          responseStr =
                  "registerUserWithDeviceId--"
                          + e.getMessage()
                          + "-"
                          + e.toString();

          AppUtils.isPackageInstalled(activity, responseString);
        }
      }

      ViewHelper.logTagged("success User:", responseString);
    } else {
      ViewHelper.appendResponseMessage(response, ViewHelper.newBuilderWithString("failure"), " error response, no access to resource?");
    }
  }
}
