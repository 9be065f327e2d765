/*
 * Stores download details for each lesson of this app's asset, taken from the product-details
 * response. The body must be a JSON array of objects. Each object whose trimmed assetId equals
 * MSConstants.ASSET_ID has its asset id, download URL, key and file size written to service.prefs
 * under its lessonId. After the whole array is scanned, sync step 5 is reported as succeeded, even
 * if no entry matched. Any parse error reports it as failed.
 */
package app.background;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.service.GetInitialDataService;
import com.bradenor.dalbetro.util.MSConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailsCallback implements Callback<ResponseBody> {
    public final GetInitialDataService service;

    public ProductDetailsCallback(GetInitialDataService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Only the stack trace is printed; the sync state records just the step number and false.
        t.printStackTrace();
        service.updateSyncState(false, 5, "com.bradenor.dalbetro.initialdata");
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String res = "";
        if (response.isSuccessful()) {
            String s = null;
            try {
                s = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ViewHelper.logMessage("getProductDetails", s);
            try {
                JSONArray jsonArray = new JSONArray(s);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is turned back into text and parsed as a JSONObject. A
                    // non-object element throws, which jumps to the catch and reports failure, but
                    // lessons stored before it keep their values.
                    JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());

                    if (jsonObject.get("assetId").toString().trim().equals(MSConstants.ASSET_ID)) {
                        // A non-numeric lessonId, or a missing key (get throws for one), aborts
                        // the loop the same way. Two entries with the same lessonId leave the
                        // later entry's values in prefs.
                        int lessonId = Integer.parseInt(jsonObject.get("lessonId").toString().trim());
                        String assetIdmessage = "lessId--" + lessonId;
                        service.prefs.setAssetId(lessonId, jsonObject.get("assetId").toString().trim());
                        service.prefs.setDownloadUrl(lessonId, jsonObject.get("productFileUrl").toString().trim());
                        service.prefs.setEncryptionKey(lessonId, jsonObject.get("key").toString().trim());

                        service.prefs.setLessonAssetSize(lessonId, jsonObject.get("fileSize").toString().trim());
                        String message = "productFileUrl" + jsonObject.get("productFileUrl").toString().trim();
                        String logTag = service.logTag;
                        String keyMessage = " getProductDetails > lesson id:" + lessonId + " -- pref encryption key: " + service.prefs.getEncryptionKey(lessonId);
                    }
                }
                // Reached only when every element parsed, whether or not any of them matched the
                // asset id.
                service.updateSyncState(true, 5, "com.bradenor.dalbetro.initialdata");
            } catch (Exception e) {
                e.printStackTrace();
                service.updateSyncState(false, 5, "com.bradenor.dalbetro.initialdata");
            }
            res = "success getProductDetails:" + s;
        } else {
            service.updateSyncState(false, 5, "com.bradenor.dalbetro.initialdata");
            res = "failure" + response.message() + " ";
        }
        res += "";
    }
}
