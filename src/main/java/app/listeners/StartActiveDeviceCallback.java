/*
 * Decides from the active-device lookup whether the user must log in, may continue or should be
 * registered. The body is read as a JSON array: the first entry with "isActive" true decides,
 * asking for login if its deviceId differs from this device's Android id and checking trial time
 * otherwise. No active entry means registration. A body that fails as an array is read as an error
 * object instead.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.DialogUtils;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.StartActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartActiveDeviceCallback implements Callback<ResponseBody> {
  public final StartActivity activity;

  public StartActiveDeviceCallback(StartActivity activity) {
    this.activity = activity;
  }

  public void onFailure(Call<ResponseBody> call, Throwable e) {
    e.printStackTrace();
    ResourceUtil.handleRequestError(e, activity);
    if ((activity.progressDialog != null)) {
      activity.progressDialog.dismiss();
    }
  }

  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    if (response.isSuccessful()) {
      String responseString = null;
      try {
        responseString = response.body().string();
      } catch (IOException e) {
        e.printStackTrace();
      }
      ViewHelper.logTagged("getActiveDevice", responseString);
      // Only a non-null, whitespace-only body counts as empty; a null body from a failed read goes
      // on to parsing.
      if ((responseString != null) && responseString.trim().isEmpty()) {
        if ((activity.progressDialog != null)) {
          activity.progressDialog.dismiss();
        }
        StartActivity.showLoginRequired(activity);
      } else {
        try {
          JSONArray responseArray = new JSONArray(responseString);
          int i = 0;
          do {
            // An empty array returns at once, so none of the follow-up calls run.
            if (i >= responseArray.length()) {
              return;
            }
            JSONObject jObject = responseArray.getJSONObject(i);
            if (jObject.has("isActive") && jObject.getBoolean("isActive")) {
              if (jObject.has("deviceId")) {
                String s = jObject.getString("deviceId");
                // Compared ignoring case, so ids that differ only in letter case count as this
                // device.
                if (!s.equalsIgnoreCase(ResourceUtil.getAndroidId(activity))) {
                  String msg =
                          "ACTIVE :: In ACTIVE and device is something else "
                                  + ResourceUtil.getAndroidId(activity);
                  StartActivity.showLoginRequired(activity);
                  return;
                }
              }
              activity.checkTrialTime();
              String msg =
                      "ACTIVE :: In ACTIVE else and device is same  "
                              + ResourceUtil.getAndroidId(activity);
              return;
            }
            i++;
          } while (i != responseArray.length());

          activity.registerUser();
        } catch (Exception e) {
          ViewHelper.newBuilderWithString("getActiveDevice--")
                  .append(e.getMessage())
                  .append("-")
                  .append(e.toString())
                  .toString();
          if ((activity.progressDialog != null)) {
            activity.progressDialog.dismiss();
          }
          try {
            JSONObject obj = new JSONObject(responseString);
            String exception = obj.getString("exception");
            // Either phrase in the exception text leads to registering the device; any other text
            // passes the raw body to AppUtils.isPackageInstalled.
            if ((exception.contains("No MSClientDevice exists with the key"))
                    || (exception.contains("No device found"))) {
              activity.registerUser();
            } else {
              String msg = "moveToLoginSignUpScreen:" + exception;
              AppUtils.isPackageInstalled(activity, responseString);
            }
          } catch (JSONException e1) {
            e1.printStackTrace();
            DialogUtils.showErrorDialog(activity);
          }
        }
      }
    } else {
      ViewHelper.appendResponseMessage(response, ViewHelper.newBuilderWithString("failure"), " ");
    }
  }
}
