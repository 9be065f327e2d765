/*
 * Finishes a homework download in the background. It takes the successful response that
 * HomeWorkDownloadCallback received and saves the body through HomeworkUtils off the main thread,
 * using the callback's activity, URL and request code. It then dismisses the callback's progress
 * dialog. Back on the main thread, it shows a toast saying the file is in the download folder.
 */
package app.homework.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import app.store.AppUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DownloadTask extends AsyncTask {
	public final HomeWorkDownloadCallback owner;
	public final Response response;

	public DownloadTask(HomeWorkDownloadCallback owner, Response response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public Object doInBackground(Object[] params) {
		Object[] voids = params;
		Activity activity = this.owner.activity;
		Response response = this.response;
		ResponseBody body = (ResponseBody) response.body();
		HomeWorkDownloadCallback callback = this.owner;
		HomeworkUtils.saveResponseToDownloads(activity, body, callback.url, callback.requestCode);
		this.owner.progressDialog.dismiss();
		return null;
	}

	@Override
	public void onPostExecute(Object result) {
		super.onPostExecute((Void) result);
		AppUtils.showToast(this.owner.activity, "Homework downloaded in download folder", Toast.LENGTH_LONG, true);
	}
}
