/*
 * Handles the reply to a content-report mail request. Success and failure are only read or logged,
 * and ReportContentActivity is left unchanged.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.ReportContentActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportContentCallback implements Callback<ResponseBody> {

    public final ReportContentActivity activity;

    public ReportContentCallback(ReportContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // The body is read only when present. string() consumes it fully, and its IOException
            // is caught below.
            if (response.body() != null) {
                String log = "sendHtmlMail > response. Success" + response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        ViewHelper.newBuilderWithString("sendHtmlMail > response. Failure").append(t.getMessage()).toString();
        t.printStackTrace();
    }
}
