/*
 * Fetches the signed-in user's details, using the email stored in Prefs, and refreshes the hosting
 * screen when done. The constructor casts the Context to RefreshCallback. onPreExecute shows a
 * dialog. doInBackground posts the email, and parseUserDetails saves the reply's country into
 * Prefs. onPostExecute dismisses the dialog and calls onRefresh whether or not the request
 * succeeded.
 */
package app.network.urls;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import app.callbacks.RefreshCallback;
import app.homework.ui.ApiEndpoints;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.preference.Prefs;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDetailsTask extends AsyncTask
{
    public ProgressDialog progressDialog;

    public UserDetailsTask(Context context,int serviceCallType)
    {
        this.context=context;
        listener=(RefreshCallback) this.context;
    }

    public boolean valid=false;

    public Context context;

    public RefreshCallback listener;


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        try
        {
            // Guarded so that a failure to show the dialog does not stop the task. progressDialog
            // then stays null, and the later dismiss throws into its own catch.
            progressDialog = new ProgressDialog(this.context);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public Object doInBackground(Object[] params) {
        boolean isRunning=false;
        // The instanceof check turns arguments of any other array type into an empty array instead
        // of a ClassCastException.
        JSONObject []jsonObjects=params instanceof JSONObject[] ? (JSONObject[]) params : new JSONObject[0];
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
                    // The body is {"username": <stored email>}.
                    jsonObject.accumulate("username", Prefs.getPrefs(context).getEmailId());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                String jsonString=jsonObject.toString();
                String response=new ApiClient(ApiEndpoints.userDetailsUrl).post(jsonString);
                valid=parseUserDetails(response);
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
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Kept in a separate try from the dismiss so that a dismiss failure cannot skip onRefresh.
        // The result value is not consulted here.
        try
        {
            listener.onRefresh();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        super.onPostExecute(result);
    }

    public final boolean parseUserDetails(String response)
    {
        ViewHelper.logResponse("GET-USER-DETAILS:::::::::::",response);

        Prefs prefs=Prefs.getPrefs(context);

        boolean isValid=false;
        try
        {
            JSONObject mainObject=new JSONObject(response);
            isValid=mainObject.optBoolean("status");
            // getString throws when "country" is missing, after status is already read, so the
            // method returns the status without updating the domain. When present, the country is
            // saved whatever the status is.
            String countryName = mainObject.getString("country");
            prefs.setAppDomain(countryName);
            if (isValid)
            {
                JSONArray array=mainObject.optJSONArray("data");
                if (array!=null && array.length()>0)
                {
                    for (int i=0;i<array.length();i++)
                    {
                        array.optJSONObject(i);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return isValid;
    }
}
