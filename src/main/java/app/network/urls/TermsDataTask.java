/*
 * Downloads the referral offer text in the background and passes it to the hosting screen as a
 * string map. The constructor casts the Context to ParamsCallback. doInBackground checks
 * connectivity and posts a fixed request. parseTermsData fills termsData from the first element of
 * the reply's data array. onPostExecute hands termsData to onParamsReady only when the status was
 * true and otherwise shows a toast.
 */
package app.network.urls;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import app.callbacks.ParamsCallback;
import app.gdx.helpers.ViewHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TermsDataTask extends AsyncTask
{
    public ProgressDialog progressDialog;

    public TermsDataTask(Context context)
    {
        this.context=context;
        listener=(ParamsCallback) this.context;
    }


    public String response="";

    public boolean valid=false;

    public Context context;

    /**
     * Keys are description, subject, body, tncUrl and validityDate, and are filled only by a
     * successful parse.
     */
    public Map<String,String> termsData=new HashMap<String,String>();

    public ParamsCallback listener;


    @Override
    public void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog(this.context);
        progressDialog.setMessage("Collecting Data . . .");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public Object doInBackground(Object[] params) {
        boolean isRunning=false;
        try
        {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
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
                    // The request body is always {"classId":7}.
                    jsonObject.accumulate("classId",7);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                String jsonString=jsonObject.toString();

                response=new ApiClient(UserApiUrls.referralOfferUrl).post(jsonString);
                valid=parseTermsData(response);

            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Without a connection valid stays false, so onPostExecute shows the toast.
        return valid;
    }

    @Override
    public void onPostExecute(Object result) {

        Boolean valid=(Boolean)result;

        try
        {
            progressDialog.dismiss();

            if (valid)
            {
                listener.onParamsReady(termsData);
            }
            else
            {
                Toast.makeText(context, "Either you don't have an internet connection or there might be some error. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        super.onPostExecute(result);
    }


    public final boolean parseTermsData(String response)
    {
        boolean isValid=false;

        String description="";
        String subject="";
        String body="";
        String tncUrl="";
        String validityDate="";

        ViewHelper.logResponse("RESPONSE_DATA:::::::::::",response);

        try
        {
            JSONObject mainObject=new JSONObject(response);
            isValid=mainObject.optBoolean("status");
            // If status is true but the array or its first element is missing, the exception is
            // caught after isValid is set. The callback then receives true with an empty map.
            if (isValid)
            {
                JSONArray array=mainObject.optJSONArray("data");
                JSONObject jsonObject=array.optJSONObject(0);
                description=jsonObject.optString("description");
                subject=jsonObject.optString("subject");
                body=jsonObject.optString("body");
                tncUrl=jsonObject.optString("tncUrl");
                validityDate=jsonObject.optString("validityDate");
                // The map is written only after all five values are read, so a reply fills either
                // all keys or none. A missing field becomes "".
                termsData.put("description",description);
                termsData.put("subject",subject);
                termsData.put("body",body);
                termsData.put("tncUrl",tncUrl);
                termsData.put("validityDate",validityDate);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return isValid;
    }
}
