/*
 * Posts a feedback payload to a fixed reporting endpoint on a background thread and reports the
 * outcome with a toast. doInBackground first scans every network for a CONNECTED state and sends
 * nothing when none is connected. It then parses the reply as JSON and sets result to 1 only when
 * the reply's status is true. onPostExecute dismisses the dialog and picks a message from that
 * result and from the sent flag given to the constructor.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import app.network.urls.ApiClient;
import app.dialogs.ProgressDialog2;

import org.json.JSONObject;

public class FeedbackSendTask extends AsyncTask {

    public Context context;
    public ProgressDialog2 dialog;
    public String response = "";
    /**
     * Stays 0 until a reply with a true status arrives. The returned value is boxed as an Integer
     * and cast back in onPostExecute.
     */
    public int result = 0;
    /**
     * Matters only when result is not 1. True shows a plain "sent" message, and false shows the
     * connection-or-error message.
     */
    public boolean sent = false;

    @Override
    public void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    public Object doInBackground(final Object[] params) {
        // Only the first parameter is used, and its toString is the request body. If execute gets
        // no arguments, the index error is caught below and result stays 0.
        Object[] problems = params;

        try {

            final ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean connected = false;

            if (connectivityManager != null) {
                final NetworkInfo[] nInfoArr = connectivityManager
                        .getAllNetworkInfo();
                if (nInfoArr != null) {
                    for (int i = 0; i < nInfoArr.length; i++) {
                        if (nInfoArr[i].getState() == NetworkInfo.State.CONNECTED) {
                            connected = true;
                            break;
                        }
                    }
                }

            }
            if (connected) {

                ("POST-DATA:::::::::::::::::::::::" + problems[0]).toString();
                response = new ApiClient(
                        "https://203.0.113.10:4001/api/question_issues/reportissue").post(problems[0].toString());
                ("RESPONSE:::::::::::::::::::::::" + response).toString();

                // A reply that is not JSON throws here and is caught below, leaving result at 0. A
                // missing status field is read as false.
                final JSONObject dataObject = new JSONObject(response);

                if (dataObject.optBoolean("status")) {
                    result = 1;
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onPostExecute(final Object result) {
        final Integer res = (Integer) result;

        try {
            if (dialog != null)
                dialog.dismiss();
        } catch (final Exception e) {
            e.printStackTrace();
        }

        try {

            if (res == 1) {

                Toast.makeText(context,
                        "You feedback reported successfully to our servers",
                        Toast.LENGTH_SHORT).show();

            } else {
                if (sent) {

                    Toast.makeText(
                            context,
                            "Feedback sent",
                            Toast.LENGTH_SHORT).show();

                } else {

                    Toast.makeText(
                            context,
                            "Either you don't have an internet connection or there might be some error. Please try again later.",
                            Toast.LENGTH_SHORT).show();

                }
            }

        } catch (final Exception e) {
            e.printStackTrace();
        }

        super.onPostExecute(res);
    }

    public FeedbackSendTask(final Context context,
            final ProgressDialog2 dialog, final boolean sent) {
        super();
        this.context = context;
        this.dialog = dialog;
        this.sent = sent;

    }
}
