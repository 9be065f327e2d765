/*
 * Runs one attendance lookup off the main thread. onPreExecute shows a blocking progress dialog.
 * doInBackground checks for any connected network and posts the JSON built by buildRequestJson
 * from params. parseRecords then keeps only entries dated on the to_date param. onPostExecute
 * dismisses the dialog and calls the host's showStudentRecords or showEmptyState. The records list
 * and hasRecords flag are written in the background step and read afterwards in onPostExecute, so
 * the task's fixed callback order is what hands them across threads.
 */
package app.homework.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import app.network.urls.ApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches attendance for one date and hands the result to the AttendanceCallback host.
 */
public class AttendanceFetchTask extends AsyncTask<JSONObject, Void, Object> {

    public Context context;
    public String response = "";
    /**
     * Expected keys are school_id, class_id, section_id, subject_id, to_date, takenBy, limit and
     * offset, and every one except to_date must hold integer text.
     */
    public HashMap<String, String> params;
    public ProgressDialog progressDialog;
    /**
     * Becomes true only after a non-empty list is parsed, and doInBackground returns it as the
     * success flag.
     */
    public boolean hasRecords = false;

    /**
     * Replaced with the parsed list in doInBackground and passed to the listener in onPostExecute.
     */
    public ArrayList<UserProfile> records = new ArrayList<>();
    public AttendanceCallback listener;

    @Override
    public void onPreExecute() {

        // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it,
        // including after a failed fetch.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait while we are fetching students attendance records");
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }

    public AttendanceFetchTask(Context context, HashMap<String, String> params) {
        this.context = context;
        // The context must also implement AttendanceCallback, or this cast throws
        // ClassCastException.
        listener = (AttendanceCallback) this.context;
        this.params = new HashMap<>();
        this.params = params;
    }

    @Override
    public Object doInBackground(JSONObject[] jsonObjects) {
        try {
            records.clear();
            ConnectivityManager conMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // The device counts as online if any network reports CONNECTED. With no
            // ConnectivityManager or no networks, no request is made and the task reports no
            // records.
            boolean isConnected = false;
            if (conMgr != null) {
                NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
                if (netInfo != null) {
                    for (int i = 0; i < netInfo.length; i++) {
                        if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            isConnected = true;
                            break;
                        }
                    }
                }
            }
            if(isConnected){

                String request = buildRequestJson();

                // This is a blocking POST, which is allowed here because doInBackground does not
                // run on the main thread.
                response = new ApiClient(ApiEndpoints.attendanceUrl).postJson(request);

                // The requested to_date doubles as the filter, so entries for other days in the
                // reply are dropped.
                records = parseRecords(response,params.get("to_date"));
                if(records.size() > 0) {
                    hasRecords = true;
                }

            }

        } catch (Exception e) {
            // Any failure, from the network or from parsing, falls through to returning
            // hasRecords, which stays false unless it was already set.
            e.printStackTrace();
        }
        return hasRecords;
    }



    @Override
    public void onPostExecute(Object success) {
        try {
            progressDialog.dismiss();
            // The Boolean returned by doInBackground arrives here typed as Object, and false
            // routes to showEmptyState.
            boolean isSuccess = ((Boolean) success).booleanValue();
            if(isSuccess) {
                listener.showStudentRecords(records);
            } else {
                listener.showEmptyState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPostExecute(success);
    }


    /**
     * Returns an empty list when the body is not JSON, status is false or missing, or data is
     * absent or empty. Otherwise it returns one UserProfile per entry dated on currentDate, in
     * array order.
     */
    public ArrayList<UserProfile> parseRecords (String response, String currentDate){

        ArrayList<UserProfile> records = new ArrayList<>();

        String attendanceDate = "";
        try {
            JSONObject recordsObject = new JSONObject(response);

            if(recordsObject.optBoolean("status")) {

                JSONArray dataArray = recordsObject.optJSONArray("data");

                if(dataArray != null && dataArray.length() > 0){

                    for (int i = 0; i < dataArray.length(); i++) {

                        JSONObject studentObject = dataArray.optJSONObject(i);

                        attendanceDate = studentObject.optString("attendanceDate");

                        //attendance date parsing
                        String [] dateFormats = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd", attendanceDate};

                        // dateFormats[2] is the value being parsed, not a pattern. A timestamp
                        // with milliseconds and a trailing Z is reduced to its yyyy-MM-dd part.
                        // The Z is matched as text, so both parse and format use the device's
                        // default time zone.
                        SimpleDateFormat oldDateFormat = null, newDateFormat = null;
                        try {
                            oldDateFormat = new SimpleDateFormat(dateFormats[0]);
                            newDateFormat = new SimpleDateFormat(dateFormats[1]);
                            Date juiceTime = oldDateFormat.parse(dateFormats[2]);
                            attendanceDate = newDateFormat.format(juiceTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            // An unparseable date is replaced by an empty string instead of being
                            // compared in its raw form.
                            attendanceDate = "";
                        }


                        if(attendanceDate.equals(currentDate)) {
                            int studentUserId = studentObject.optInt("studentUserId");
                            String attendanceStatus = studentObject.optString("attendanceStatus");
                            String startTime = studentObject.optString("startTime");
                            String endTime = studentObject.optString("endTime");
                            int offlineAttendance = studentObject.optInt("offlineAttendance");
                            // optJSONObject returns null when studentusers is missing. The next
                            // call then throws, and the outer catch ends parsing, so only the
                            // entries gathered before it are returned.
                            JSONObject studentUsersObject = studentObject.optJSONObject("studentusers");
                            String fName = studentUsersObject.optString("firstName");
                            String lName = studentUsersObject.optString("lastName");
                            // optString gives an empty string for a missing name part, so the
                            // result keeps a leading or trailing space.
                            String studentName = fName + " " + lName;

                            // UserProfile fields are reused. email holds the attendance
                            // status, phone the start time and address the end time, and readers
                            // must use that mapping.
                            UserProfile questionFragment = new UserProfile();
                            questionFragment.name = studentName;
                            questionFragment.email = attendanceStatus;
                            questionFragment.phone = startTime;
                            questionFragment.address = endTime;
                            records.add(questionFragment);
                        }

                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        return records;


    }


    /**
     * Each id is wrapped in a one-element JSON array, to_date stays a string, and takenBy, limit
     * and offset are plain numbers. If a key is missing or not an integer, parseInt throws and the
     * request carries only the keys added before it.
     */
    public final String buildRequestJson() {

        JSONObject requestObject = new JSONObject();

        try {
            JSONArray schoolArray = new JSONArray();
            schoolArray.put(Integer.parseInt(params.get("school_id")));
            requestObject.put("school_id", schoolArray);


            JSONArray classArray = new JSONArray();
            classArray.put(Integer.parseInt(params.get("class_id")));
            requestObject.put("class_id", classArray);


            JSONArray sectionArray = new JSONArray();
            sectionArray.put(Integer.parseInt(params.get("section_id")));
            requestObject.put("section_id", sectionArray);

            JSONArray subjectArray = new JSONArray();
            subjectArray.put(Integer.parseInt(params.get("subject_id")));

            requestObject.put("subject_id", subjectArray);

            requestObject.put("to_date", params.get("to_date"));

            requestObject.put("takenBy", Integer.parseInt(params.get("takenBy")));

            requestObject.put("limit", Integer.parseInt(params.get("limit")));

            requestObject.put("offset", Integer.parseInt(params.get("offset")));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return requestObject.toString();

    }
}
