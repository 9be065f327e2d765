/*
 * Retrofit callback for the PDF download that HomeworkChatAdapter.openAttachment starts. A
 * successful response goes to SaveResponseTask2, which writes and shows the file and dismisses the
 * dialog itself. A non-success status or a transport failure instead closes the progress dialog
 * here and shows a short "Download failed" toast.
 */
package app.homework.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import app.gdx.helpers.ViewHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadCallback implements Callback<ResponseBody> {
     final HomeworkChatAdapter adapter;
     final Context context;
     final ProgressDialog progressDialog;

    public DownloadCallback(HomeworkChatAdapter adapter, Context context,
                            ProgressDialog progressDialog) {
        this.adapter = adapter;
        this.context = context;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if (response.isSuccessful()) {

            new SaveResponseTask2(this, response).execute();
        } else {
            ViewHelper.appendResponseMessage ( response, ViewHelper.newBuilderWithString ( "failure" ), " error response, no access to resource?" );
            dismissProgress();
            Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        dismissProgress();
        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
    }

    private void dismissProgress() {
        // A null or already hidden dialog is skipped, so both failure paths can call this without
        // checking first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
