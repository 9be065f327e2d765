/*
 * Retrofit callback for a homework file download that holds the activity, URL, request code and
 * progress dialog that DownloadTask later reads. A successful response goes to a new DownloadTask,
 * which saves the body and dismisses the dialog. A network failure or a non-2xx status dismisses
 * the dialog here and shows a failure toast. The non-2xx case also passes the response to
 * ViewHelper.
 */
package app.homework.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import app.gdx.helpers.ViewHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeWorkDownloadCallback implements Callback<ResponseBody> {

	public final Activity activity;
	public final String url;
	public final int requestCode;
	public final ProgressDialog progressDialog;

	public HomeWorkDownloadCallback(Activity activity, String url, int requestCode, ProgressDialog progressDialog) {
		this.activity = activity;
		this.url = url;
		this.requestCode = requestCode;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onFailure(Call<ResponseBody> call, Throwable throwable) {
		progressDialog.dismiss();
		Toast.makeText(activity, "Download failed", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
		if (response.isSuccessful()) {
			new DownloadTask(this, response).execute(new Void[0]);
		} else {
			progressDialog.dismiss();
			Toast.makeText(activity, "Download failed", Toast.LENGTH_LONG).show();
			ViewHelper.appendResponseMessage(response, ViewHelper.message("failure"), " error response, no access to resource?");
		}

	}
}
