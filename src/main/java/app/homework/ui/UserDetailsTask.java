/*
 * Fetches the user's details on a background thread and returns them to the hosting screen.
 * onPreExecute shows a blocking dialog. doInBackground checks for a connected network, posts the
 * EMAIL parameter and parses the reply into userDetails. onPostExecute closes the dialog, then
 * calls onUserDetails on success or dismiss otherwise. The Context passed in also serves as the
 * ClassDialogListener that receives the result.
 */
package app.homework.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import app.network.urls.ApiClient;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDetailsTask extends AsyncTask<JSONObject, Void, Boolean> {

    public Context context;
    public ProgressDialog progressDialog;
    /**
     * Raw response body; it stays empty when no network is connected.
     */
    public String response = "";
    public boolean success = false;
    public ClassDialogListener callback;
    public HashMap<String, String> requestParams;
    /**
     * Flat key/value result filled by parseUserData; the nested class and subject lists are stored
     * in it as JSON strings.
     */
    public HashMap<String, String> userDetails;
    public UserDetailsTask(Context context, HashMap<String, String> requestParams){
        this.context = context;
        // The context must implement ClassDialogListener, otherwise this cast throws
        // ClassCastException at construction.
        callback = (ClassDialogListener) this.context;
        this.requestParams = new HashMap<>();
        userDetails = new HashMap<>();
        this.requestParams = requestParams;
    }

    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait preparing your school dashboard");
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }

    @Override
    public Boolean doInBackground(JSONObject... params) {
        // Any network reported as CONNECTED counts. With none, no request is made and false is
        // returned.
        boolean isNetworkAvailable = false;
        try{
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] netInfo = cm.getAllNetworkInfo();
                if (netInfo != null)
                    for (NetworkInfo ni : netInfo) {
                        if (ni.getState() == android.net.NetworkInfo.State.CONNECTED) {
                            isNetworkAvailable = true;
                            break;
                        }
                    }
            }
            if (isNetworkAvailable) {
                JSONObject dataJson = new JSONObject();
                try {
                    // The request body holds a single username field taken from the EMAIL entry.
                    dataJson.accumulate("username", requestParams.get("EMAIL"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String data = dataJson.toString();
                ApiClient mHttpClient = new ApiClient(ApiEndpoints.userDetailsUrl);
                response = mHttpClient.post(data);
                success = parseUserData(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        try {
            progressDialog.dismiss();
            if (aBoolean) {
                callback.onUserDetails(userDetails);
            } else {
                callback.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPostExecute(aBoolean);
    }

    /**
     * Returns true only when status is true and userData is a non-empty array. Fields are written
     * into userDetails as they are read, so an exception part-way through, such as a missing
     * nested object, leaves the earlier keys in place and returns the success value reached so
     * far.
     */
    public final boolean parseUserData(String response) {
        boolean success = false;
        try {
            JSONObject data = new JSONObject(response);
            if (data.optBoolean("status")) {
                JSONObject dataBlock = data.optJSONObject("data");
                userDetails.put("USER_ZOOMID", dataBlock.optString("zoom_id"));
                userDetails.put("USER_ZOOMPASS", dataBlock.optString("zoom_pass"));
                String classIds = "";
                JSONArray userDataArray = new JSONArray();
                JSONArray classDetailsArray = dataBlock.optJSONArray("userData");
                if (classDetailsArray != null && classDetailsArray.length() > 0) {
                    success = true;
                    for (int i=0; i<classDetailsArray.length(); i++) {
                        JSONObject classDetails = classDetailsArray.optJSONObject(i);
                        int userType = classDetails.optInt("user_type");
                        // user_type 1 is stored as a teacher. Any other value, including a missing
                        // one that optInt reads as 0, is stored as a student. Each entry
                        // overwrites these keys and the school keys, so the last entry wins.
                        if (userType == 1) {
                            userDetails.put("USER_TYPEID", userType + "");
                            userDetails.put("USER_TYPENAME", "Teacher");
                        } else {
                            userDetails.put("USER_TYPEID", userType + "");
                            userDetails.put("USER_TYPENAME", "Student");
                        }
                        JSONObject schoolData = classDetails.optJSONObject("school");
                        userDetails.put("USER_SCHOOLID", schoolData.optInt("id") + "");
                        userDetails.put("USER_SCHOOLNAME", schoolData.optString("school_name") + "");
                        userDetails.put("USER_SCHOOLCODE", schoolData.optString("school_code") + "");
                        JSONObject classData = classDetails.optJSONObject("class");
                        int classId = classData.optInt("id");
                        String className = classData.optString("class_name");
                        // classIds is a comma list of the classes already emitted. Wrapping both
                        // sides in commas stops class 7 from matching 17: with classIds "3,17",
                        // the check looks for ",7," in ",3,17," and finds nothing.
                        if (!("," + classIds + ",").contains("," + classId + ",")) {
                            if (classIds.length() > 0)
                                classIds += ",";
                            classIds += classId;
                            JSONObject classObject = new JSONObject();
                            classObject.accumulate("class_id", classId);
                            classObject.accumulate("class_name", className);

                            JSONArray sectionArray = new JSONArray();
                            JSONObject sectionClassObject;
                            JSONObject sectionData;
                            JSONObject sectionDetails;
                            JSONObject classDetail;
                            int classIdValue;
                            int sectionId;
                            String sectionName;
                            // Collects sections from every entry of this class. For example,
                            // entries (class 3, A), (class 3, B) and (class 5, A) yield class 3
                            // with sections A and B, and class 5 with A.
                            for (int j=0; j<classDetailsArray.length(); j++) {
                                classDetail = classDetailsArray.optJSONObject(j);
                                classIdValue = classDetail.optJSONObject("class").optInt("id");
                                if (classIdValue == classId) {
                                    sectionData = classDetail.optJSONObject("section");
                                    sectionDetails = sectionData.optJSONObject("class_section");
                                    sectionId = sectionData.optInt("id");
                                    sectionName = sectionDetails.optString("section_name");
                                    sectionClassObject = new JSONObject();
                                    sectionClassObject.accumulate("section_id", sectionId);
                                    sectionClassObject.accumulate("section_name", sectionName);
                                    sectionArray.put(sectionClassObject);
                                }
                            }
                            classObject.accumulate("class_sections", sectionArray);
                            userDataArray.put(classObject);
                        }
                    }
                    userDetails.put("USER_CLASSDETAILS", userDataArray.toString());
                }


        /* SUBJECT DETAILS PARSING */

                JSONArray userDataSubjectsArray = new JSONArray();
                // Subjects are parsed whenever the status is true, whatever success is, so an
                // empty userData still returns false even when subject details were stored.
                JSONArray subjectDetailsArray = dataBlock.optJSONArray("user_assigned_subjects");
                if (subjectDetailsArray != null && subjectDetailsArray.length() > 0) {
                    JSONObject classObject;
                    JSONObject subjectObject;
                    JSONObject subjectClassObject;
                    int subjectId;
                    String subjectName;
                    for (int i = 0; i < subjectDetailsArray.length(); i++) {
                        subjectObject = subjectDetailsArray.optJSONObject(i);
                        classObject = new JSONObject();
                        subjectId = subjectObject.optInt("subject_id");
                        classObject.accumulate("subject_id", subjectId);
                        subjectClassObject = subjectObject.optJSONObject("subject");
                        subjectName = subjectClassObject.optString("subject_name");
                        classObject.accumulate("subject_name", subjectName);
                        classObject.accumulate("subjects_classid", subjectClassObject.optString("class_id"));
                        userDataSubjectsArray.put(classObject);
                    }
                    userDetails.put("USER_SUBJECTDETAILS", userDataSubjectsArray.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }
}
