/*
 * Retrofit callback for a screenshot upload. On a JSON reply it adds the returned filename to the
 * feedback payload under "screenshot_path" and starts FeedbackSendTask with the same progress
 * dialog. Any other reply, an unreadable body or a transport error ends in onFailure, which shows
 * a toast and dismisses the progress dialog.
 */
package app.dialogs;

import android.content.Context;

import app.core.FeedbackSendTask;

import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScreenshotUploadCallback implements Callback<ResponseBody> {
    public final JSONObject payload;
    public final Context context;
    public final ProgressDialog2 progressDialog;

    public ScreenshotUploadCallback(final JSONObject payload, final Context context, final ProgressDialog2 progressDialog) {
        this.payload = payload;
        this.context = context;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        try {
            // Retrofit gives a null body for non-2xx replies, and the exception that follows is
            // caught and sent to onFailure.
            final String respStr = response.body().string();
            final JSONObject jsonResponse = new JSONObject(respStr);
            // Feedback is sent only when "status" is true. Otherwise this ends as a transport failure does.
            if (jsonResponse.optBoolean("status")) {
                this.payload.put("screenshot_path", jsonResponse.optString("filename"));
                new FeedbackSendTask(this.context, this.progressDialog, FeedbackDialog.isFeedbackEnabled).execute(this.payload);
            } else {
                onFailure(call, null);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
        // When FeedbackDialog.isFeedbackEnabled is set the toast reads "Feedback sent"; otherwise
        // it shows the check-connection string.
        AppUtils.showToast(this.context, FeedbackDialog.isFeedbackEnabled ? "Feedback sent" : this.context.getString(R.string.checkConnection), 1, true);
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }
}
