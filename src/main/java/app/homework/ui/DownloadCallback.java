package app.homework.ui;

import android.app.ProgressDialog;
import android.content.Context;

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
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
