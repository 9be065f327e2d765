/*
 * Writes a successful download body to a file in the background, then on the UI thread closes the
 * owner's dialog and shows presenter.homeworkFile as a PDF.
 */
package app.homework.ui;

import android.os.AsyncTask;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SaveResponseTask extends AsyncTask<Void, Void, Void> {

    public final ResponseCallback2 owner;
    public final Response response;

    public SaveResponseTask(ResponseCallback2 ub, Response r) {
        owner = ub;
        response = r;
    }

    @Override
    public Void doInBackground(Void... voids) {
        owner.presenter.saveResponseToFile(owner.context,  (ResponseBody) response.body());
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        owner.dialog.dismiss();
        // This runs only after doInBackground has returned, so the save has finished before the
        // file is shown.
        owner.presenter.showPdf(owner.presenter.homeworkFile);
    }
}
