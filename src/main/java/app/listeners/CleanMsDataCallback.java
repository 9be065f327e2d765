/*
 * Processes the server's list of updated lesson assets during startup. A lesson is reset when its
 * stored modified timestamp is non-zero, the server's currentDate is newer than it, and its
 * download status is 2 or at least 3. Resetting deletes the local .7z archive, rewrites the
 * lesson's prefs with the new size, URL, key and asset id, and sets the retry count to 1. If the
 * retry count is 1 after the loop, an update dialog is shown whose OK and cancel listeners call
 * activity.checkVersion(); otherwise checkVersion() runs directly. Parse errors, HTTP errors and
 * network failures also end in checkVersion().
 */
package app.listeners;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.StartActivity;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for cleanup MS data API response.
 */
public class CleanMsDataCallback implements Callback<ResponseBody> {

    public final StartActivity activity;

    public CleanMsDataCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // Stays null if the body cannot be read.
            String responseString = null;
            try {
                responseString = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ViewHelper.logValue("cleanMsdata", responseString);
            try {
                JSONArray jsonArray = new JSONArray(responseString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                    // Each element needs lessonId and currentDate; a missing key throws, and the
                    // catch then skips every remaining element.
                    int lessonId = jsonobject.getInt("lessonId");
                    long currentTimeStamp = jsonobject.getLong("currentDate");

                    String msg = "cleanMsdata :" + currentTimeStamp + " -- lesson id: " + lessonId + " -- prefs.getLessonEncryptionKey(lessonId) : " + activity.prefs.getEncryptionKey(lessonId);

                    // Lessons whose stored timestamp is 0 are never reset.
                    if (activity.prefs.getAssetModifiedTimestamp(lessonId) != 0L) {
                        String msg1 = "cleanMsdata prefs.getAssetDownloadModifiedTimeStamp !=0 ::" + activity.prefs.getAssetModifiedTimestamp(lessonId);
                        // The server date must be strictly newer: a stored value of 1000 with a
                        // currentDate of 1000 keeps the local copy.
                        if (currentTimeStamp > activity.prefs.getAssetModifiedTimestamp(lessonId)) {
                            String msg2 = "cleanMsdata inside if:" + currentTimeStamp + " : " + lessonId;
                            int state = activity.prefs.getDownloadStatus(lessonId);
                            String msg3 = "lessonHomeItemsstate:" + state + " : " + lessonId;
                            // Statuses 0 and 1 are left alone; 2 and every value from 3 up
                            // qualify.
                            if (state >= 3 || state == 2) {
                                // No separator is added, so lesson 12 maps to getPrefPath() +
                                // "12.7z"; the path string must already end with one.
                                File file = new File(activity.prefs.getPrefPath() + lessonId + ".7z");
                                String msg4 = "path of file" + activity.prefs.getPrefPath() + lessonId + ".7z";

                                try {
                                    if (file.exists()) {
                                        // The result of delete() is not checked, so the prefs
                                        // below are reset whether or not removal succeeded.
                                        file.delete();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // reset necessary prefs
                                activity.prefs.setLessonAssetSize(lessonId, jsonobject.get("fileSize").toString().trim());
                                // These are copied as strings from the element; fileSize is
                                // trimmed, and any missing key throws into the catch.
                                activity.prefs.setDownloadUrl(lessonId, jsonobject.get("productFileUrl").toString());
                                activity.prefs.setEncryptionKey(lessonId, jsonobject.get("key").toString());
                                activity.prefs.setAssetId(lessonId, jsonobject.get("assetId").toString());
                                // Status, position, enqueue id and percentage go back to 0, -1, 0
                                // and 0 so the lesson is offered for download again.
                                activity.prefs.setDownloadStatus(lessonId, 0);
                                activity.prefs.setDownloadPosition(lessonId, -1);
                                activity.prefs.setEnqueId(lessonId, 0L);
                                String msg5 = "lessonHomeItems setLessonDownloadPercentage:" + lessonId;
                                activity.prefs.setDownloadPercentage(lessonId, 0);
                                // Setting the retry count to 1 records that at least one lesson
                                // was reset; it is read once the loop ends.
                                StartActivity.setRetryCount(activity, 1);
                            }
                        }
                    }
                }

                // show a dialog showing lesson have been updated
                String msg = "lessonHomeItems setLessonDownloadPercentage: displayMsg" + StartActivity.getRetryCount(activity);
                if (StartActivity.getRetryCount(activity) == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Update !");
                    builder.setMessage("Brightlearn has improved some of the content in this app. You will need to download some lessons again in order to experience the improved content. Please download the lessons by tapping on the \"Download\" icons.");
                    UpdateDialogOkListener updateDialogOkListener = new UpdateDialogOkListener(this);
                    builder.setPositiveButton("OK", updateDialogOkListener);
                    Dialog dialog = builder.create();
                    // Cancelling the dialog also calls checkVersion(), so startup continues
                    // whether the user presses OK or cancels.
                    dialog.setOnCancelListener(new UpdateDialogCancelListener(this));
                    dialog.show();
                } else {
                    activity.checkVersion();
                }
            } catch (Exception e) {
                ViewHelper.newBuilder("versionCoeJson Exception1-").append(e.getMessage()).append("-").append(e.toString()).toString();
                // The raw response, possibly null, goes to showAuthNotification before startup
                // continues.
                AppUtils.showAuthNotification(activity, responseString);
                activity.checkVersion();
            }
        } else {
            // An HTTP error skips the cleanup and goes straight on to the version check.
            activity.checkVersion();
            ViewHelper.appendResponseMessage(response, new StringBuilder().append("blockApp failure"), " ");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        activity.checkVersion();
    }
}
