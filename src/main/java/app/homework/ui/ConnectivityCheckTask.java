/*
 * Checks off the UI thread whether any network interface reports CONNECTED. If one does, it posts
 * the stored user id and a fixed class_id of "8" to the user-status endpoint and reads the boolean
 * "status" field of the reply. onPostExecute hands that result to the ValueChangeListener that the
 * constructor obtains by casting the Context. serverStatus stays false when offline, when the call
 * throws, or when the reply carries no true status.
 */
package app.homework.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import app.network.urls.ApiClient;

import com.bradenor.dalbetro.preference.Prefs;

import org.json.JSONObject;

public class ConnectivityCheckTask extends AsyncTask {
    public Context context;

    public String response = "";
    public boolean serverStatus = false;
    public ValueChangeListener callback;

    public ConnectivityCheckTask(Context context) {
        this.context = context;
        // The Context itself is the listener, so a Context that does not implement
        // ValueChangeListener throws ClassCastException here at construction.
        callback = (ValueChangeListener) this.context;

        Prefs.getInstance(this.context);

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    public Object doInBackground(Object[] params) {
        boolean status= false;
        try {
            JSONObject[] jsonParams = (JSONObject[]) params;
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conMgr != null) {
                NetworkInfo[] allNetworkInfo = conMgr.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    // Stops at the first CONNECTED entry; with no entries, or none connected,
                    // status stays false and no request is sent.
                    for (NetworkInfo ni : allNetworkInfo) {
                        if (ni.getState() == NetworkInfo.State.CONNECTED) {
                            status= true;
                            break;
                        }
                    }
                }
            }
            if (status) {
                ApiClient httpClient = new ApiClient(ApiEndpoints.userStatusUrl);

                JSONObject dispinfo = new JSONObject();
                try {
                    dispinfo.accumulate("user_id", Prefs.getInstance(context).getUserId());
                    dispinfo.accumulate("class_id", "8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String data = dispinfo.toString();
                response = httpClient.send(data);

                boolean result = false;
                try {
                    // optBoolean yields false when "status" is missing or not a boolean; an
                    // unparsable reply throws here and leaves result false.
                    result = (new JSONObject(response)).optBoolean("status");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                serverStatus = result;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the field, not the local flag, so any exception before the request still yields
        // false.
        return serverStatus;
    }


    @Override
    public void onPostExecute(Object result1) {
        Boolean result = (Boolean) result1;
        try {
            // Runs on the UI thread; an exception thrown by the listener is printed and swallowed.
            callback.onValueChanged(result);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        super.onPostExecute(result);
    }

}
