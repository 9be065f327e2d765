/*
 * Handles the server's reply to an active-device query made from the login screen and decides
 * whether the user must swap devices. onResponse first registers the login activity as
 * DeviceSwap's swap callback, then reads the body as text. A blank body dismisses the progress
 * dialog and shows the swap dialog. A JSON array is scanned for the first entry marked active. A
 * body that does not parse as an array is read again as a JSON object carrying an "exception"
 * message. Transport failures go to onFailure, which hands the error to
 * ResourceUtil.handleRequestError with the activity's context.
 */
package app.listeners;

import android.app.Activity;

import app.gdx.helpers.ViewHelper;
import app.core.DeviceSwap;
import app.core.ResourceUtil;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.LoginActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActiveDeviceCallback implements Callback<ResponseBody> {
  public final LoginActivity activity;

  public ActiveDeviceCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    t.printStackTrace();
    ResourceUtil.handleRequestError(t, activity.context);
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    // Set before any branch, so the swap dialogs opened below report back to this login activity;
    // it is set even when the response is unsuccessful.
    DeviceSwap.swapCallback = activity;
    if (response.isSuccessful()) {
      String responseString = null;
      try {
        // body() is taken as non-null for a successful response; an IOException leaves
        // responseString null, so the blank-body branch below is skipped.
        responseString = response.body().string();
      } catch (IOException e) {
        e.printStackTrace();
      }

      String tag = activity.TAG;
      ViewHelper.logString("getActiveDevice", responseString);

      // Only an empty or whitespace-only body counts as having no device; a null string falls
      // through to the array parse.
      if (responseString != null && responseString.trim().isEmpty()) {
        if (activity.progressDialog != null) {
          activity.progressDialog.dismiss();
        }
        DeviceSwap.showSwapDialog((Activity) activity.context, 2, "");
        String tag1 = activity.TAG;
      } else {
        String tag2 = activity.TAG;
        try {
          JSONArray array = new JSONArray(responseString);
          int i = 0;
          // i is declared outside the loop so that, once it ends, i == length means no active
          // entry was found, while a break on an active entry leaves i below length. Example:
          // three entries with the second one active break at i = 1, so no swap request is made.
          for (; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            if (obj.has("isActive") && obj.getBoolean("isActive")) {
              String tag3 = activity.TAG;
              // An active entry whose deviceId differs from this device's Android ID shows the
              // swap dialog. An active entry with no deviceId, or with a matching one, counts as
              // this device and loads the trial time instead.
              if (obj.has("deviceId") &&
                  !obj.getString("deviceId")
                      .equals(ResourceUtil.getAndroidId(activity))) {
                String tag4 = activity.TAG;
                String message = "ACTIVE :: In ACTIVE and device is something else " +
                    ResourceUtil.getAndroidId(activity);
                DeviceSwap.showSwapDialog((Activity) activity.context, 2, "");
                break;
              } else {
                activity.fetchTrialTime();
                String tag5 = activity.TAG;
                String message = "ACTIVE :: In ACTIVE else and device is same  " +
                    ResourceUtil.getAndroidId(activity);
                break;
              }
            }
          }
          // An empty array gives length 0, so nothing is requested.
          int length = array.length();
          // A non-empty list without any active device
          if (length > 0 && i == length) {
            DeviceSwap.requestDeviceSwap(
                (Activity) activity.context,
                2,
                ""
            );
          }
        } catch (Exception e) {
          String tag6 = activity.TAG;
          ViewHelper.newBuilderWithString("getActiveDevice--")
              .append(e.getMessage())
              .append("-")
              .append(e.toString())
              .toString();
          // The array parse failed, so the body is read as an error object. "No MSClientDevice
          // exists with the key" and "No device found" both lead to a swap request, and any other
          // text is shown as a toast. A body that is not an object, or has no "exception" field,
          // ends in the JSONException catch.
          JSONObject obj;
          try {
            obj = new JSONObject(responseString);
            String string = obj.getString("exception");
            if (string.contains("No MSClientDevice exists with the key")) {
              DeviceSwap.requestDeviceSwap(
                  (Activity) activity.context,
                  2,
                  ""
              );
            } else if (string.contains("No device found")) {
              DeviceSwap.requestDeviceSwap(
                  (Activity) activity.context,
                  2,
                  ""
              );
            } else {
              AppUtils.showToast(activity.context, string, 1, true);
            }
          } catch (JSONException e1) {
            e1.printStackTrace();
          }
        }
      }
      ViewHelper.newBuilderWithString("success User")
          .append(call.toString())
          .append(":")
          .append(responseString)
          .toString();
    } else {
      // A non-2xx response only builds a log message; no dialog is shown here and the progress
      // dialog is not touched.
      ViewHelper.appendResponseMessage(response,
          ViewHelper.newBuilderWithString("failure"),
          " "
      );
    }
  }
}
