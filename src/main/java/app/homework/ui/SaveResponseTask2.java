/*
 * Finishes a successful PDF download off the main thread. doInBackground writes the response body
 * through the adapter's savePdf; then onPostExecute, on the UI thread, dismisses the callback's
 * progress dialog and shows adapter.pdfFile, which savePdf has already set.
 */
package app.homework.ui;

import android.os.AsyncTask;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SaveResponseTask2 extends AsyncTask<Void, Void, Void> {
    private final Response response;
    final DownloadCallback callback;


    public SaveResponseTask2(DownloadCallback downloadCallback, Response response) {
        this.callback = downloadCallback;
        this.response = response;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        callback.adapter.savePdf(callback.context, (ResponseBody) response.body());
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        callback.progressDialog.dismiss();
        callback.adapter.showPdf(callback.adapter.pdfFile);

    }

}
