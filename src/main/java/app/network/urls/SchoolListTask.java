/*
 * Fetches the school list from the server in the background and hands it to the hosting screen
 * through a callback chosen by mode. Mode 1 casts the Context to StudentResultsCallback and
 * delivers only the display names. Mode 2 casts it to LessonsCallback and delivers the names plus
 * a matching LabelCount list. doInBackground reduces the outcome to resultCode, and parseSchools
 * fills schoolNames, schools and valid as side effects. onPostExecute reads those fields once the
 * worker has finished.
 */
package app.network.urls;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import app.callbacks.LessonsCallback;
import app.callbacks.StudentResultsCallback;
import app.homework.ui.ApiEndpoints;
import app.homework.ui.LabelCount;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchoolListTask extends AsyncTask{

    public ProgressDialog progressDialog;

    public String response="";

    // 1 = schools found, 2 = request failed on server side, 3 = no connection or error
    public int resultCode=0;

    public int mode=0;

    public boolean valid=false;

    /**
     * Entries take the form name-code, e.g. "Green Valley-GV01". Index i here matches index i in
     * schools, because parseSchools adds one entry to each list per data element.
     */
    public ArrayList<String> schoolNames=new ArrayList<String>();

    public ArrayList<LabelCount> schools=new ArrayList<LabelCount>();

    public StudentResultsCallback listListener;
    public LessonsCallback schoolListener;

    public Context context;

    public SchoolListTask(Context context,int mode)
    {
        this.context=context;
        this.mode=mode;
        if (this.mode==1)
        {
            this.listListener =(StudentResultsCallback) this.context;
        }
        else if (this.mode==2)
        {
            this.schoolListener=(LessonsCallback)this.context;
        }
    }

    @Override
    public void onPreExecute() {

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait. . .");
        progressDialog.setCancelable(false);
        progressDialog.show();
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

            if (isRunning)
            {
                // The request body is empty, so no filter is sent.
                response=new ApiClient(ApiEndpoints.schoolsUrl).post("");
                schoolNames=parseSchools(response);
                // A non-empty list gives 1. An empty list with a false status gives 2, which also
                // covers an unparseable reply because valid stays false. An empty list with status
                // true leaves resultCode at 0, which onPostExecute handles like 3.
                if (schoolNames.size()>=1)
                {
                    resultCode=1;
                }
                else
                {
                    if (!valid)
                    {
                        resultCode=2;
                    }
                }
            }
            else
            {
                resultCode=3;
            }

        }
        catch (Exception e)
        {
            resultCode=3;
            e.printStackTrace();
        }

        return resultCode;
    }

    @Override
    public void onPostExecute(Object result) {

        Integer resultCode=(Integer)result;
        progressDialog.dismiss();

        try
        {
            // Code 2 also reaches the callback, so a failed server reply delivers empty lists
            // instead of a toast.
            if (resultCode ==1 || resultCode ==2)
            {
                if (mode== 1)
                {
                    listListener.onNamesLoaded(schoolNames);
                }
                else if (mode==2)
                {
                    schoolListener.onLessonsLoaded(schoolNames,schools);
                }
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

    public final ArrayList<String> parseSchools(String response)
    {
        ArrayList<String> schoolNames=new ArrayList<String>();
        // schools is a field and must be emptied before refilling. schoolNames is a fresh local
        // that the caller assigns.
        schools.clear();

        String schoolCode="";
        String schoolName="";

        try
        {
            JSONObject jsonObject=new JSONObject(response);
            valid=jsonObject.optBoolean("status");
            if (valid)
            {
                JSONArray dataList=jsonObject.optJSONArray("data");
                // If status is true but "data" is missing, optJSONArray returns null and the
                // length call throws. The catch then returns whatever was added before the
                // exception, here nothing.
                for ( int i=0;i<dataList.length();i++)
                {
                    JSONObject jobj=dataList.getJSONObject(i);
                    schoolName=jobj.optString("school_name");
                    schoolCode=jobj.optString("school_code");
                    schoolNames.add(schoolName+"-"+schoolCode);
                    LabelCount labelCount=new LabelCount();
                    // count holds the school's id and label holds its name without the code.
                    labelCount.count=jobj.optInt("id");
                    labelCount.label=jobj.optString("school_name");
                    schools.add(labelCount);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return schoolNames;
    }
}
