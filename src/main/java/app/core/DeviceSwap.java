package app.core;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.RefreshCallback;
import app.listeners.DeviceSessionActivity;
import app.network.urls.UserDetailsTask;

import com.bradenor.dalbetro.activity.LoginActivity;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps one active device per account. After sign-up (type 1) this device is registered; at login
 * (type 2) it is registered when the account has none active, or, after the user agrees, made the
 * only active one in place of another device. Once the device stands, sign-up goes on through the
 * user details (the account's country, as at login) to its RefreshCallback and login through swapCallback's trial time.
 */
public class DeviceSwap {

    public static final int TYPE_SIGN_UP = 1;
    public static final int TYPE_LOGIN = 2;
    public static final String PACKAGE_NAME = "com.bradenor.dalbetro.cbse.g08.s02";

    /** What the login screen does once the device is the account's active one. */
    public static LoginActivity swapCallback;

    public static HTTPRequestCommunicator service(Activity activity) {
        Prefs prefs = Prefs.getInstance(activity);
        return HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class, "Basic " + prefs.getAuthKey(), activity);
    }

    /** Registers this device for the signed-in account, then continues the flow of the given type. */
    public static void requestDeviceSwap(Activity activity, int type, String regType) {
        Prefs prefs = Prefs.getInstance(activity);
        service(activity).create(prefs.getUserId() + "", ResourceUtil.getAndroidId(activity), PACKAGE_NAME, regType)
                .enqueue(new DeviceCallback(activity, type));
    }

    /**
     * Another device is active: asks whether to go on here, which deactivates every other device.
     * Declining leaves the login screen as it is.
     */
    public static void showSwapDialog(Activity activity, int type, String regType) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Alert!")
                .setMessage("Your account is active on another device. Continue on this device? The other device will be logged out.")
                .setCancelable(false)
                .setPositiveButton("CONTINUE", (dialog, which) -> {
                    dialog.dismiss();
                    Prefs prefs = Prefs.getInstance(activity);
                    service(activity).deactivateDeviceIdAndCreateNew(prefs.getUserId() + "", ResourceUtil.getAndroidId(activity), regType, PACKAGE_NAME)
                            .enqueue(new DeviceCallback(activity, type));
                })
                .setNegativeButton("CANCEL", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * No device of the account is active while a session runs: this device is activated again; if
     * the server refuses, the session ends as for a swapped device.
     */
    public static void checkDeviceSwap(DeviceSessionActivity activity) {
        Prefs prefs = Prefs.getInstance(activity);
        service(activity).activateDeviceId(prefs.getUserId() + "", ResourceUtil.getAndroidId(activity))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!response.isSuccessful() || readError(response) != null) {
                            activity.showDeviceSwapDialogue(prefs);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /** An empty reply where data was expected. */
    public static void showErrorAlert(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Error")
                .setMessage(Messages.networkError)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** The "exception" text of a reply, or null when the reply is not an error. */
    static String readError(Response<ResponseBody> response) {
        try {
            String body = response.body() == null ? "" : response.body().string();
            if (body.trim().isEmpty()) {
                return "";
            }
            if (body.trim().startsWith("{")) {
                JSONObject object = new JSONObject(body);
                if (object.has("exception")) {
                    return object.getString("exception");
                }
            }
            return null;
        } catch (IOException | org.json.JSONException e) {
            return e.toString();
        }
    }

    static class DeviceCallback implements Callback<ResponseBody> {
        final Activity activity;
        final int type;

        DeviceCallback(Activity activity, int type) {
            this.activity = activity;
            this.type = type;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            String error = response.isSuccessful() ? readError(response) : response.message();
            if (error != null) {
                showErrorAlert(activity);
                return;
            }
            if (type == TYPE_SIGN_UP && activity instanceof RefreshCallback) {
                new UserDetailsTask(activity, type).execute(new JSONObject[0]); // the account's country, then onRefresh
            } else if (swapCallback != null) {
                swapCallback.fetchTrialTime(); // as for a device already active: its reply goes on with the login
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            t.printStackTrace();
            ResourceUtil.handleNetworkError(t, activity);
        }
    }
}
