/*
 * Retrofit callback for the sign-up product details request, whose reply is a JSON array of
 * entries. A device swap is requested on an HTTP error and on a network failure. On success it is
 * requested only when the whole array was read without an exception.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;

import app.core.DeviceSwap;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.SignUpActivity;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves download details for each reply entry whose assetId equals MSConstants.ASSET_ID, then requests a
 * device swap.
 */
public class SignUpProductDetailsCallback implements Callback<ResponseBody> {
    public final SignUpActivity activity;
    /**
     * Preferences that receive each matching entry's asset id, download URL, key and file size,
     * keyed by lessonId.
     */
    public final Prefs prefs;
    public final Context context;

    public SignUpProductDetailsCallback(SignUpActivity activity, Prefs prefs, Context context) {
        this.activity = activity;
        this.prefs = prefs;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        StringBuilder sb;
        // isSuccessful is true only for HTTP 2xx codes; any other status skips parsing.
        if (response.isSuccessful()) {
            String string = null;
            try {
                // If reading the body fails, string stays null and parsing below fails, so nothing
                // is stored and no swap is requested.
                string = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ViewHelper.logMessage("signup getProductDetails", string);

            try {
                JSONArray jsonArray = new JSONArray(string);
                // store the download details of the lesson matching this app's asset
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is re-parsed as an object, so a non-object element throws and
                    // ends the loop.
                    JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                    String assetId = jsonObject.get("assetId").toString().trim();
                    if (assetId.equals(MSConstants.ASSET_ID)) {
                        // Values are trimmed before use, e.g. a lessonId of " 12 " becomes 12; a
                        // non-numeric lessonId or a missing key throws and stops the loop, keeping
                        // entries already saved but skipping the swap.
                        int lessId = Integer.parseInt(jsonObject.get("lessonId").toString().trim());
                        String lessonMessage = "signup lessId--" + lessId;
                        // A lessonId that appears twice overwrites the earlier entry's values.
                        prefs.setAssetId(lessId, jsonObject.get("assetId").toString().trim());
                        prefs.setDownloadUrl(lessId, jsonObject.get("productFileUrl").toString().trim());
                        prefs.setEncryptionKey(lessId, jsonObject.get("key").toString().trim());
                        prefs.setLessonAssetSize(lessId, jsonObject.get("fileSize").toString().trim());
                        String urlMessage = "signup productFileUrl" + jsonObject.get("productFileUrl").toString().trim();
                    }
                }
                DeviceSwap.requestDeviceSwap((Activity) activity.context, 1, "Email");
            } catch (Exception e) {
                e.printStackTrace();
            }
            sb = ViewHelper.buildStringBuilder("success User:", string);
        } else {
            sb = ViewHelper.newBuilderWithString("signup failure");
            sb.append(response.message());
            sb.append(" ");
            DeviceSwap.requestDeviceSwap((Activity) activity.context, 1, "Email");
        }
        sb.toString();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable exception) {
        exception.printStackTrace();
        ResourceUtil.handleNetworkError(exception, context);
        // The network error is handed to ResourceUtil first, then the swap is requested anyway.
        DeviceSwap.requestDeviceSwap((Activity) activity.context, 1, "Email");
    }
}
