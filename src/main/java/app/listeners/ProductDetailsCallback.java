/*
 * Processes the product list fetched while the start screen initializes, then continues setup. For
 * each entry in the JSON array whose assetId matches MSConstants.PRODUCT_ASSET_ID, the asset id,
 * product file URL, key and file size are stored in prefs under its lessonId. Every path (network
 * failure, non-2xx reply, parse error or success) calls StartActivity.startBackgroundSetupStatic
 * and dismisses the init dialog when one exists, so setup goes on even when product data is
 * missing.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.StartActivity;
import com.bradenor.dalbetro.util.MSConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailsCallback implements Callback<ResponseBody> {
    public final StartActivity activity;

    public ProductDetailsCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // On failure, nothing is stored and setup starts without product data.
        t.printStackTrace();
        if (StartActivity.getInitDialog(activity) != null) {
            StartActivity.getInitDialog(activity).dismiss();
        }
        StartActivity.startBackgroundSetupStatic(activity);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if (response.isSuccessful()) {
            String responseString = null;
            try {
                // A null body leaves responseString null. The parse below then throws, and the
                // catch still continues setup.
                if (response.body() != null) {
                    responseString = response.body().string();
                }
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }
            ViewHelper.logDebug("getProductDetails responseString:", responseString);
            try {
                JSONArray arrayJson = new JSONArray(responseString);

                for (int i = 0; i < arrayJson.length(); i++) {

                    // Each element is turned into a string and parsed again as a JSONObject.
                    JSONObject j = new JSONObject((arrayJson.get(i)).toString());

                    // The match compares trimmed string forms. A lessonId that is not an integer
                    // throws here, which skips the remaining entries and the subscription save.
                    if (j.get("assetId").toString().trim().equals(MSConstants.PRODUCT_ASSET_ID)) {
                        int lessonId = Integer.parseInt(j.get("lessonId").toString().trim());
                        String lessonLog = "getProductDetails lessonId:" + lessonId;
                        activity.prefs.setLessonAssetId(lessonId, j.get("assetId").toString().trim());
                        activity.prefs.setLessonProductUrl(lessonId, j.get("productFileUrl").toString().trim());
                        activity.prefs.setLessonKey(lessonId, j.get("key").toString().trim());
                        activity.prefs.setLessonFileSize(lessonId, j.get("fileSize").toString().trim());
                    }
                }

                activity.prefs.setSubscriptionId(activity.prefs.getSubscriptionId());
                // The subscription state is saved only after the whole array has been read without
                // an exception.
                activity.prefs.saveSubscriptionState();
                String subscriptionLog = "getProductDetails isNewUserSubscription:" + activity.prefs.isNewUserSubscription(activity.prefs.getSubscriptionId());
                StartActivity.startBackgroundSetupStatic(activity);
            } catch (Exception e) {
                e.printStackTrace();
                StartActivity.startBackgroundSetupStatic(activity);
            }
            // The dialog is dismissed after setup is started, on both the parsed and failed-parse
            // paths.
            if (StartActivity.getInitDialog(activity) != null) {
                StartActivity.getInitDialog(activity).dismiss();
            }
            ViewHelper.logDebug("success start activity getProductDetails:", responseString);
        } else {
            if (StartActivity.getInitDialog(activity) != null) {
                StartActivity.getInitDialog(activity).dismiss();
            }
            ViewHelper.appendResponseMessage(response, ViewHelper.newBuilderWithString("start activity failure"), " ");
            StartActivity.startBackgroundSetupStatic(activity);
        }
    }
}
