/*
 * Sends a registration form to the server in the background and reports success through a callback
 * picked by mode. Mode 1 casts the Context to StatusCallback. Modes 2 and 3 cast it to
 * FlagCallback, and onPostExecute passes the mode back so the receiver can tell the steps apart.
 * buildSignUpJson turns formData into the request body and stores the referrer's code in Prefs.
 * parseSignUpResponse reads the status and, on success, stores the user's own referral code. No
 * progress dialog is shown.
 */
package app.network.urls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import app.callbacks.FlagCallback;
import app.callbacks.StatusCallback;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.preference.Prefs;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignUpTask extends AsyncTask
{
    public SignUpTask(Context context,HashMap<String,String> formData,int mode)
    {
        this.context=context;
        this.formData=formData;
        this.mode=mode;
        if (this.mode==1)
        {
            listener=(StatusCallback)this.context;
        }
        else if (this.mode==2||this.mode==3)
        {
            stepListener=(FlagCallback)this.context;
        }

    }


    public String response="";

    public boolean valid=false;

    public Context context;

    public HashMap<String,String> formData;

    public int mode=0;

    public StatusCallback listener;
    public FlagCallback stepListener;


    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Object[] params) {
        boolean isRunning=false;
        JSONObject []jsonObjects=(JSONObject[]) params;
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

            // Without a connection no request is made, valid stays false, and the callback
            // receives false.
            if (isRunning)
            {
                String jsonString=buildSignUpJson();
                response=new ApiClient(UserApiUrls.registerUrl).post(jsonString);
                valid=parseSignUpResponse(response);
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
            if(mode==1)
            {
                // The second argument is read from formData under "RESPONSE_STRING", a key the
                // caller must supply. Any mode other than 1 goes to stepListener, which is set
                // only for modes 2 and 3; for other modes the exception from the null listener is
                // caught and printed.
                listener.onStatusResponse(valid,formData.get("RESPONSE_STRING"));
            }
            else
            {
                stepListener.onFlagSet(valid,mode);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        super.onPostExecute(result);
    }

    public final String buildSignUpJson()
    {
        JSONObject jsonObject=new JSONObject();
        try
        {
            // Each JSON field is copied from formData under its upper-case key, e.g. FIRST_NAME
            // becomes firstName.
            jsonObject.accumulate("firstName",formData.get("FIRST_NAME"));
            jsonObject.accumulate("lastName",formData.get("LAST_NAME"));
            jsonObject.accumulate("email",formData.get("EMAIL"));
            jsonObject.accumulate("password",formData.get("PASSWORD"));
            jsonObject.accumulate("phoneNumber",formData.get("PHONE_NUMBER"));
            jsonObject.accumulate("deviceId",formData.get("DEVICE_ID"));
            jsonObject.accumulate("packageName",formData.get("PACKAGE_NAME"));
            jsonObject.accumulate("referralCode",formData.get("REFERRAL_CODE"));
            jsonObject.accumulate("username",formData.get("USERNAME"));
            jsonObject.accumulate("user_id",formData.get("USER_ID"));
            jsonObject.accumulate("fcm_id",formData.get("FCM_ID"));

            // The referrer's code is saved while the body is built, before the server replies, so
            // it is stored even when sign-up fails.
            Prefs.getPrefs(context).setReferrersReferralCode(formData.get("REFERRAL_CODE"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public final boolean parseSignUpResponse(String resp)
    {

        ViewHelper.logResponse("SEND_USER_SIGNUP_DATA:::::::::::",resp);

        boolean isValid=false;
        try
        {
            JSONObject mainObject=new JSONObject(resp);
            isValid=mainObject.optBoolean("status");
            if (isValid)
            {
                String referralCode="";
                JSONArray array=mainObject.optJSONArray("data");
                // A success reply must have a "data" array whose first element carries
                // "userRefCode". If either is missing, the exception is caught after isValid is
                // already true, so the method returns true without saving a code.
                JSONObject jObj=array.optJSONObject(0);
                referralCode=jObj.optString("userRefCode");
                // Only a non-empty code overwrites the stored one.
                if (referralCode.length()>0)
                {
                    Prefs.getPrefs(context).setMyReferralCode(referralCode);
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
