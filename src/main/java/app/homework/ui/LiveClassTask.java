/*
 * Loads the live class meetings currently running for a school class and section, and offers them
 * to the hosting screen. It follows the same pattern as a background task: a blocking progress
 * dialog, a connectivity check and a POST of three ids to the meeting endpoint. The reply array is
 * then filtered down to active meetings, one per user, each tied to a matching ProgressState from
 * the list given at construction. On the UI thread the meetings go to the ClassDialogListener, or
 * a toast is shown when none were kept.
 */
package app.homework.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import app.network.urls.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveClassTask extends AsyncTask<JSONObject, Integer, Boolean> {
    public Context context;
    public ClassDialogListener listener;
    public String response = "";
    public boolean hasMeetings = false;
    public HashMap<String, String> params;
    public ArrayList<ClassDetail> meetings = new ArrayList<>();
    /**
     * Replaced by the constructor's list. parseMeetings searches it for a state whose current
     * equals an entry's subject_id.
     */
    public ArrayList<ProgressState> subjects = new ArrayList<>();

    public ProgressDialog progressDialog;


    @Override
    public Boolean doInBackground(JSONObject... jsonObjects) {

        try {
            boolean isConnected;
            // Clears the previous results before the field is replaced by parseMeetings.
            meetings.clear();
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
            // When offline, hasMeetings stays false and the user sees the no-sessions toast.
            if (isConnected) {
                String request = buildRequest();
                ApiClient zoomRequest = new ApiClient(ApiEndpoints.zoomMeetingUrl);
                response = zoomRequest.sendRequest(request);
                meetings = parseMeetings(response);
                if (meetings.size() > 0)
                    hasMeetings = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return hasMeetings;
    }

    /**
     * Expects a top-level JSON array, not a status/data object. An entry is kept only if it is
     * active, passes the password comparison and has a subject_id matching one of the subjects.
     * Anything that is not an array, or an empty array, gives an empty list.
     */
    public ArrayList<ClassDetail> parseMeetings(String data) {
        ArrayList<ClassDetail> meetingList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.optJSONObject(i);
                    // optString turns a boolean true into "true", so both a JSON true and the
                    // string "true" count as active. A missing field gives "" and the entry is
                    // skipped.
                    boolean isActive = json.optString("meeting_status").equals("true");
                    if (isActive) {
                        if (!json.optString("meeting_password").equals("<MEETING_PASSWORD>")) {
                            // keep only the latest meeting per user
                            for (ClassDetail meeting : meetingList) {
                                // The earlier entry is removed before the subject is checked. For
                                // example, user 5 with subject 2 followed by user 5 with an
                                // unmatched subject 9 leaves no meeting at all for user 5.
                                if (meeting.userId == json.optInt("user_id")) {
                                    meetingList.remove(meeting);
                                    // The break stops the for-each loop right after the removal,
                                    // so the iterator never advances over the changed list and no
                                    // ConcurrentModificationException is thrown.
                                    break;
                                }
                            }
                            ClassDetail detail = new ClassDetail();
                            detail.userId = json.optInt("user_id");
                            detail.meetingId = json.optString("meeting_id");
                            detail.meetingPassword = json.optString("meeting_password");
                            detail.message = json.optString("message");
                            detail.subjectId = json.optInt("subject_id");
                            detail.scheduleId = json.optInt("schedule_id");
                            // The detail is added only when a subject matches. Meetings whose
                            // subject_id matches no state are dropped.
                            for (int j = 0; j < subjects.size(); j++) {
                                ProgressState state = subjects.get(j);
                                if (state.current == json.optInt("subject_id")) {
                                    detail.subject = state;
                                    meetingList.add(detail);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return meetingList;
    }

    @Override
    public void onPostExecute(Boolean isLoaded) {
        try {
            progressDialog.dismiss();
            // A false value covers being offline, an exception and an empty filtered list alike;
            // each gives the same toast.
            if (isLoaded)
                listener.onClasses(meetings);
            else
                Toast.makeText(context, "Currently there is no Brightlearn Live sessions were on going.", Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onPostExecute(isLoaded);
    }

    /**
     * The context must implement ClassDialogListener, or construction throws ClassCastException.
     * params and subjects keep the caller's map and list, not the freshly allocated ones.
     */
    public LiveClassTask(Context ctx, HashMap<String, String> paramList, ArrayList<ProgressState> states) {
        context = ctx;
        listener = (ClassDialogListener) context;
        params = new HashMap<>();
        params = paramList;
        subjects = new ArrayList<>();
        subjects = states;
    }

    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait while we are fetching list of on-going Live Classes");
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }

    /**
     * The ids are sent as plain ints rather than arrays, for example
     * {"school_id":3,"class_id":4,"section_id":1}. A missing or non-numeric value stops the
     * request at the keys added so far.
     */
    public final String buildRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("school_id", Integer.parseInt(params.get("school_id")));
            request.put("class_id", Integer.parseInt(params.get("class_id")));
            request.put("section_id", Integer.parseInt(params.get("section_id")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return request.toString();
    }
}
