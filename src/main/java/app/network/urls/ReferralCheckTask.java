/*
 * Checks a referral code with the server off the main thread and reports the outcome to the
 * hosting screen. The constructor stores the code and casts the Context to LoadingCallback, so the
 * Context passed in must implement that interface or construction throws ClassCastException.
 * onPreExecute shows a blocking progress dialog. doInBackground checks connectivity, posts the
 * code, and fills valid and message from the reply. onPostExecute dismisses the dialog and chooses
 * between the callback and a toast, reading the fields the worker thread wrote before it.
 */
package app.network.urls;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import app.callbacks.LoadingCallback;

import java.util.HashMap;

import org.json.JSONObject;

public class ReferralCheckTask extends AsyncTask
{
    public ProgressDialog progressDialog;


    public ReferralCheckTask(Context context, String referralCodeData)
    {
        new HashMap<String,String>();
        this.context=context;
        this.referralCode=referralCodeData;
        listener=(LoadingCallback) this.context;
    }


    public String response="";

    public boolean valid=false;

    public Context context;

    public String referralCode="";

    public LoadingCallback listener;

    public String message="";




    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(this.context);
        progressDialog.setMessage("Checking Info . . .");
        // Not cancelable, so the dialog stays until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public Object doInBackground(Object[] params) {
        boolean isRunning=false;
        JSONObject []jsonObjects=(JSONObject[]) params;
        try
        {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The device counts as online when any network reports CONNECTED, and the loop stops
            // at the first one. If the manager or the list is null, no request is made and the
            // task returns false with message still empty.
            if (connectivity != null)
            {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null)
                {
                    for (int i = 0; i < info.length; i++)
                    {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED)
                        {
                            isRunning = true;
                            break;
                        }
                    }
                }
            }

            if (isRunning)
            {

                JSONObject jsonObject=new JSONObject();
                try
                {
                    // The request body has a single field, e.g. {"referralCode":"ABC12"}.
                    jsonObject.accumulate("referralCode",referralCode);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                String jsonString=jsonObject.toString();
                response=new ApiClient(UserApiUrls.checkRefCodeUrl).post(jsonString);
                String logText="RESPONSE_DATA:::::::::::"+response;

                // Reset before parsing so that a reply that cannot be parsed leaves the result
                // false.
                valid=false;

                try
                {
                    // optBoolean gives false and optString gives "" for a missing key, so a reply
                    // without "status" counts as invalid with no message.
                    JSONObject mainObject=new JSONObject(response);
                    valid=mainObject.optBoolean("status");
                    message=mainObject.optString("message");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return valid;
    }

    @Override
    public void onPostExecute(Object result) {

        Boolean valid=(Boolean)result;

        try
        {
            progressDialog.dismiss();

            // Both a success and a failure that carries a server message go to the callback. Only
            // a failure with an empty message, such as no network or an unparseable reply, shows
            // the toast. For example, {"status":false,"message":"Invalid code"} calls
            // onLoadingChanged(false).
            if (valid)
            {
                listener.onLoadingChanged(valid);
            }
            else
            {
                if (message.length()>0)
                {
                    listener.onLoadingChanged(valid);
                }
                else
                {
                    Toast.makeText(context, "Either you don't have an internet connection or there might be some error. Please try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        super.onPostExecute(result);
    }
}
