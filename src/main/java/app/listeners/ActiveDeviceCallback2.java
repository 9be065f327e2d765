/*
 * Checks whether this device is still the user's active device after the device-list request, and
 * opens the device-swap dialog on DeviceSessionActivity when another device holds the session. A
 * blank success body opens the dialog at once. Any other body is read as a JSON array of device
 * objects and scanned for the first entry with isActive true. Transport failures and non-success
 * responses are only logged.
 */
package app.listeners;

import app.core.DeviceSwap;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.preference.Prefs;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActiveDeviceCallback2 implements Callback<ResponseBody> {

    /**
     * Activity that started the request; its swap dialog and its Android ID lookup are used once
     * the response arrives.
     */
    public final DeviceSessionActivity owner;

    public final Prefs prefs;

    public ActiveDeviceCallback2(DeviceSessionActivity owner, Prefs prefs) {
        this.owner = owner;
        this.prefs = prefs;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String responseString = null;
            try {
                // string() reads and consumes the whole body. A read failure leaves responseString
                // null.
                responseString = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A whitespace-only body counts as having no device list and goes straight to the swap
            // dialog.
            if (responseString != null && responseString.trim().isEmpty())
                owner.showDeviceSwapDialogue(prefs);
            else {
                try {
                    JSONArray jsonArray = new JSONArray(responseString);
                    // An empty array runs no iteration, so neither the dialog nor checkDeviceSwap
                    // is reached.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // The break ends the scan at the first active entry whether or not its
                        // deviceId matches. Example:
                        // [{isActive:false},{isActive:true,deviceId:"abc"}] with a different local
                        // ID shows the dialog at index 1 and stops.
                        if (jsonObject.has("isActive") && jsonObject.getBoolean("isActive")) {
                            // IDs are compared case-insensitively with this device's Android ID.
                            // An active entry without deviceId shows no dialog.
                            if (jsonObject.has("deviceId") && !jsonObject.getString("deviceId").equalsIgnoreCase(ResourceUtil.getAndroidId(owner))) {
                                String msg = "ACTIVE :: In ACTIVE and device is something else " + ResourceUtil.getAndroidId(owner);
                                owner.showDeviceSwapDialogue(prefs);
                            }
                            break;
                        }
                        // none of the listed devices is active
                        if (i == jsonArray.length() - 1)
                            DeviceSwap.checkDeviceSwap(owner);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            StringBuilder builder = ViewHelper.newBuilderWithString("failure");
            ViewHelper.appendResponseMessage(response, builder, " ");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
    }
}
