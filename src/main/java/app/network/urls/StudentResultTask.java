/*
 * Looks up a student's result on the server in the background and delivers the matching records to
 * the hosting screen. The constructor stores the search fields and casts the Context to
 * StudentResultsCallback. doInBackground clears the static MSConstants.studentResultList, posts
 * the request from buildRequest, and replaces that list with the output of parseResults, which
 * also sets valid and message. onPostExecute turns resultCode into a callback with the list, a
 * callback with the server message, or a toast. Because the list is static, other code reading it
 * sees it empty from the moment the task starts.
 */
package app.network.urls;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import app.callbacks.StudentResultsCallback;

import com.bradenor.dalbetro.models.StudentResultModel;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentResultTask extends AsyncTask
{
    public ProgressDialog progressDialog;

    public String response="";

    // 1 = results found, 2 = request failed on server side, 3 = no connection or error
    public int resultCode=0;

    public String schoolCode="";

    public String couponCode="";

    public String className ="";

    public  String section="";

    public String rollNumber="";

    public String message="";

    public boolean valid=false;

    public StudentResultsCallback listener;

    public Context context;

    public StudentResultTask(Context context, String schoolCode, String couponCode, String className, String section, String rollNumber)
    {
        this.context=context;
        this.listener =(StudentResultsCallback) this.context;
        this.schoolCode=schoolCode;
        this.couponCode=couponCode;
        this.className =className;
        this.section=section;
        this.rollNumber=rollNumber;
    }

    @Override
    public void onPreExecute() {

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait while we are fetching your result from server");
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
            // Cleared before the connectivity check, so a run without a connection also leaves the
            // list empty.
            MSConstants.studentResultList.clear();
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
                // Only the text before the first '-' is sent, e.g. "AB12-North" sends "AB12".
                String jsonString=buildRequest(schoolCode.split("-")[0]);
                response=new ApiClient(UserApiUrls.getUserDataUrl).post(jsonString);
                MSConstants.studentResultList=parseResults(response);

                // A non-empty list gives 1. An empty list with a false status gives 2, which
                // includes an unparseable reply because valid stays false. An empty list with
                // status true leaves resultCode at 0, which onPostExecute handles like 3.
                if (MSConstants.studentResultList.size()>=1)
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
            if (resultCode==1)
            {
                listener.onResultsFiltered(MSConstants.studentResultList);
            }
            else if (resultCode==2)
            {
                // With code 2, a non-empty server message is forwarded, e.g.
                // {"status":false,"message":"Invalid coupon"} calls onError("Invalid coupon"). An
                // unparseable reply leaves message empty and shows "No Result Found".
                if (message.length()>0)
                {
                    listener.onError(message);
                }
                else
                {
                    Toast.makeText(context, "No Result Found", Toast.LENGTH_SHORT).show();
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

    public final String buildRequest(String s)
    {
        JSONObject jsonObject=new JSONObject();
        try
        {
            // Example body:
            // {"schoolCode":"AB12","class":"5","section":"B","rollNumber":"23","couponCode":"X1"}.
            jsonObject.accumulate("schoolCode",s);
            jsonObject.accumulate("class", className);
            jsonObject.accumulate("section", section);
            jsonObject.accumulate("rollNumber", rollNumber);
            jsonObject.accumulate("couponCode",couponCode);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public final ArrayList<StudentResultModel> parseResults(String response)
    {
        ArrayList<StudentResultModel> tmpArray=new ArrayList<StudentResultModel>();
        try
        {
            JSONObject jsonObject=new JSONObject(response);
            valid=jsonObject.optBoolean("status");
            // message is read whatever the status is, so a successful reply can set it too.
            message=jsonObject.optString("message");
            if (valid)
            {
                JSONArray data=jsonObject.optJSONArray("data");
                // If status is true but "data" is missing, the null array throws and an empty list
                // is returned. If an element is not an object, getJSONObject throws and the
                // records parsed before it are kept.
                for ( int i=0;i<data.length();i++)
                {
                    JSONObject jobj=data.getJSONObject(i);
                    StudentResultModel qns=new StudentResultModel();
                    // optString returns "" for a missing key, so absent fields become empty
                    // strings rather than errors.
                    qns.setId(jobj.optString("id"));
                    qns.setCustomerName(jobj.optString("customerName"));
                    qns.setCustomerNumber(jobj.optString("customerNumber"));
                    qns.setEmail(jobj.optString("email"));
                    qns.setRollNumber(jobj.optString("rollNumber"));
                    qns.setStudentName(jobj.optString("studentName"));
                    qns.setStudentContactNo(jobj.optString("studentContactNo"));
                    qns.setStudentClass(jobj.optString("class"));
                    qns.setStudentSection(jobj.optString("section"));
                    qns.setSchoolName(jobj.optString("schoolName"));
                    qns.setSchoolCode(jobj.optString("schoolCode"));
                    qns.setSchoolPinCode(jobj.optString("schoolPinCode"));
                    qns.setCity(jobj.optString("city"));
                    qns.setCorrectAns(jobj.optString("correctAns"));
                    qns.setIncorrectAns(jobj.optString("incorrectAns"));
                    qns.setRank(jobj.optString("rank"));
                    qns.setCreatedOn(jobj.optString("created_on"));
                    tmpArray.add(qns);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return tmpArray;
    }
}
