/*
 * Saves the report test-card HTML returned by the server through
 * ReportContentActivity.saveReportHtml. An HTTP error or a network failure saves an empty string
 * instead. A successful reply with a null body, or one whose body cannot be read, saves nothing.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.ReportContentActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportTestCardCallback implements Callback<ResponseBody> {

    public final ReportContentActivity activity;

    public ReportTestCardCallback(ReportContentActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String responseString = null;
            try {
                responseString = response.body() != null ? response.body().string() : null;
                if (responseString != null) {
                    // Only a non-null body is saved; a null body skips the save entirely.
                    ReportContentActivity.saveReportHtml(activity, responseString);
                }
                String responseLog = "forTestCard > onResponse responseString::" + responseString;
            } catch (IOException e) {
                e.printStackTrace();
                ViewHelper.newBuilderWithString("forTestCard > Exception responseString::").append(e.getMessage()).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Error replies still call saveReportHtml, but with an empty string.
            ReportContentActivity.saveReportHtml(activity, "");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        ViewHelper.newBuilderWithString("forTestCard > onFailure").append(t.getLocalizedMessage()).toString();
        ReportContentActivity.saveReportHtml(activity, "");
    }
}
