/*
 * Fetches a student's attendance records off the UI thread and hands them to the hosting screen.
 * onPreExecute shows a progress dialog that cannot be cancelled. doInBackground checks
 * connectivity, builds a JSON request from the params map, posts it to the attendance endpoint and
 * parses the reply into records. onPostExecute closes the dialog and either passes the records to
 * the listener or asks it to show an empty state. The records, result and success fields are
 * written on the background thread and read afterwards on the UI thread.
 */
package app.homework.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import app.network.urls.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttendanceLoader extends AsyncTask<JSONObject, Integer, Boolean> {
    public Context context;
    public AttendanceCallback listener;
    public String result = "";
    public boolean success = false;
    public HashMap<String, String> params;
    /**
     * Replaced wholesale by the list parseAttendance returns, so the initial list is only ever
     * cleared.
     */
    public ArrayList<PersonalAttendanceRecord> records = new ArrayList<>();

    public ProgressDialog progressDialog;


    @Override
    public Boolean doInBackground(JSONObject... jsonObjects) {

        try {
            boolean isConnected;
            records.clear();
            // The device counts as connected if any network reports CONNECTED. A null manager or
            // null network array counts as offline, which skips the request and leaves success
            // false.
            ConnectivityManager conMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conMgr != null) {
                NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();

                if (netInfo != null) {
                    isConnected = false;
                    for (NetworkInfo aNetInfo : netInfo) {
                        if (aNetInfo.getState() == NetworkInfo.State.CONNECTED) {
                            isConnected = true;
                            break;
                        }
                    }
                } else
                    isConnected = false;
            } else
                isConnected = false;
            if (isConnected) {
                String request = buildAttendanceRequest();
                ApiClient network = new ApiClient(ApiEndpoints.studentAttendanceUrl);
                result = network.sendRequest(request);
                records = parseAttendance(result);
                // An empty list leaves success false, so a reply with no records leads to
                // showEmptyState rather than an empty list view.
                if (records.size() > 0)
                    success = true;
            }
        } catch (Exception ex) {
            // A failure in sending or parsing leaves success false, and the listener then gets the
            // empty state.
            ex.printStackTrace();
        }
        return success;
    }

    /**
     * Returns an empty list when the reply is not a JSON object, when status is false or missing,
     * or when data is absent or empty. Fields missing from an element become 0 or "" through
     * optInt and optString. If an exception is thrown partway through, records added before it are
     * kept.
     */
    public ArrayList<PersonalAttendanceRecord> parseAttendance(String data) {
        ArrayList<PersonalAttendanceRecord> recordList = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(data);
            if (json.optBoolean("status")) {
                JSONArray array = json.optJSONArray("data");
                if (array != null) {
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            // A non-object element yields null here, so the next field read
                            // throws, and the catch ends parsing with the earlier records kept.
                            JSONObject recordJSON = array.optJSONObject(i);
                            PersonalAttendanceRecord record = new PersonalAttendanceRecord();
                            record.offlineAttendance = recordJSON.optInt("offlineAttendance");
                            record.attendanceStatus = recordJSON.optString("attendanceStatus");
                            record.attendanceDate = recordJSON.optString("attendanceDate");
                            record.startTime = recordJSON.optString("startTime");
                            record.endTime = recordJSON.optString("endTime");
                            recordList.add(record);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return recordList;
    }

    @Override
    public void onPostExecute(Boolean isSuccess) {
        try {
            // The dialog is dismissed before branching so it closes on both paths.
            progressDialog.dismiss();
            if (isSuccess) {
                listener.showPersonalRecords(records);
            } else {
                listener.showEmptyState();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onPostExecute(isSuccess);
    }

    /**
     * The context must implement AttendanceCallback, or the cast throws ClassCastException at
     * construction. params ends up referring to the caller's map, because the freshly allocated
     * map is immediately replaced.
     */
    public AttendanceLoader(Context ctx, HashMap<String, String> paramList) {
        context = ctx;
        listener = (AttendanceCallback) context;
        params = new HashMap<>();
        params = paramList;
    }

    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait while we are fetching your attendance records");
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }

    /**
     * The school, class, section and subject ids are each wrapped in a one-element array, the
     * dates are sent as given, and studentUserId, limit and offset are sent as ints. For example,
     * school_id "12" becomes "school_id":[12]. A missing or non-numeric value throws inside the
     * try, so the request is sent with only the keys added before that point.
     */
    public final String buildAttendanceRequest() {
        JSONObject request = new JSONObject();
        try {
            JSONArray schIDs = new JSONArray();
            schIDs.put(Integer.parseInt(params.get("school_id")));
            request.put("school_id", schIDs);
            JSONArray clsIDs = new JSONArray();
            clsIDs.put(Integer.parseInt(params.get("class_id")));
            request.put("class_id", clsIDs);
            JSONArray secIDs = new JSONArray();
            secIDs.put(Integer.parseInt(params.get("section_id")));
            request.put("section_id", secIDs);
            JSONArray subIDs = new JSONArray();
            subIDs.put(Integer.parseInt(params.get("subject_id")));
            request.put("subject_id", subIDs);
            request.put("from_date", params.get("from_date"));
            request.put("to_date", params.get("to_date"));
            request.put("studentUserId", Integer.parseInt(params.get("studentUserId")));
            request.put("limit", Integer.parseInt(params.get("limit")));
            request.put("offset", Integer.parseInt(params.get("offset")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return request.toString();
    }
}
