/*
 * Handles the reply to registering this device and its FCM token from the start screen. A
 * successful body is parsed as JSON. An "exception" field shows an auth notification; otherwise
 * StartActivity.onDeviceRegistered records the token. finishOnSuccess only changes when
 * openNextScreen runs. When true, the next screen opens only after a reply without an exception;
 * when false, it opens after either outcome. Transport failures go to
 * ResourceUtil.handleServerError.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.StartActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceRegisterCallback implements Callback<ResponseBody> {
  public final StartActivity activity;
  public final String fcmToken;
  public final boolean finishOnSuccess;

  public DeviceRegisterCallback(StartActivity activity, String fcmToken, boolean finishOnSuccess) {
    this.activity = activity;
    this.fcmToken = fcmToken;
    this.finishOnSuccess = finishOnSuccess;
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    t.printStackTrace();
    ResourceUtil.handleServerError(t, activity);

    final String message = "onFailure" + t.getMessage() + " something went completely south " +
        "(like no internet connection)";
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    if (response.isSuccessful()) {
      // Starts empty rather than null, so a missing body or a read error makes new JSONObject("")
      // throw; the catch then shows the auth notification with the empty text.
      String responseString = "";
      try {
        if (response.body() != null) {
          responseString = response.body().string();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
      ViewHelper.logString("registerDeviceandFcmId responseString:-", responseString);
      try {
        JSONObject userJson = new JSONObject(responseString);
        if (userJson.has("exception")) {
          AppUtils.showAuthNotification(activity, responseString);
        } else {
          StartActivity.onDeviceRegistered(activity, fcmToken);
          if (finishOnSuccess) {
            activity.openNextScreen();
          }
        }
        // With finishOnSuccess false, this also runs after an "exception" reply. Example:
        // finishOnSuccess true with a reply of {"exception": ...} shows the notification only and
        // opens no next screen.
        if (!finishOnSuccess) {
          activity.openNextScreen();
        }

      } catch (Exception e) {
        // Any exception thrown above, including one from openNextScreen, leads to an auth
        // notification built from the raw response text.
        ViewHelper.newBuilderWithString("registerDeviceandFcmId--")
            .append(e.getMessage())
            .append("-")
            .append(e.toString())
            .toString();
        AppUtils.showAuthNotification(activity, responseString);
      }
      ViewHelper.logString("success User:", responseString);
    } else {
      // A non-2xx reply only builds a log message; it shows no notification and opens no next
      // screen.
      ViewHelper.appendResponseMessage(response,
          ViewHelper.newBuilderWithString("failure"),
          " error response, no access to resource?"
      );
    }
  }
}
