/*
 * Retrofit callback for a file download whose progress dialog is already showing. A 2xx response
 * starts SaveResponseTask, which saves the body, then closes the dialog and opens the file. A
 * non-2xx status or a transport failure closes the dialog here and shows a "Download failed"
 * toast.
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

public class ResponseCallback2 implements Callback<ResponseBody> {

    public final Context context;
    public final HomeworkAdapter presenter;
    public final ProgressDialog dialog;

    public ResponseCallback2(HomeworkAdapter presenter, Context context, ProgressDialog dialog) {
        this.presenter =  presenter;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // Saving runs on a background task because reading the body is blocking I/O. That task
            // reads presenter, context and dialog from this object.
            new SaveResponseTask(this, response).execute();
        } else {
            // Non-2xx statuses are logged and reported; nothing is saved or shown.
            ViewHelper.appendResponseMessage(response, ViewHelper.newBuilderWithString("failure"), " error response, no access to resource?");
            dialog.dismiss();
            Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        dialog.dismiss();
        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
    }
}
