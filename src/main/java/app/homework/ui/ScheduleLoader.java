/*
 * Posts a schedule request for either a single user or a class section and passes the raw reply
 * string to the hosting screen. A progress dialog blocks the screen while the request runs.
 * Online, userType "1" selects the user-based body; any other value selects the class-based body;
 * both go to the same schedule URL. success means only that a non-null reply came back, and the
 * reply is not parsed here.
 */
package app.homework.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.network.urls.ApiClient;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads schedule in background
 */
public class ScheduleLoader extends AsyncTask<JSONObject, Integer, Boolean> {
    public Context context;
    public ResponseCallback listener;
    public String result = "";
    public boolean success = false;
    public HashMap<String, String> params;

    public ProgressDialog progressDialog;


    @Override
    public Boolean doInBackground(JSONObject... jsonObjects) {

        try {
            if (ResourceUtil.isOnline()) {
                ApiClient network;
                String request;
                // A missing userType throws NullPointerException, which the catch turns into
                // success false, so listener.dismiss is called.
                if (params.get("userType").equals("1")) {
                    network = new ApiClient(ApiEndpoints.scheduleUrl);
                    request = buildUserRequest();
                } else {
                    network = new ApiClient(ApiEndpoints.scheduleUrl);
                    request = buildClassRequest();
                }
                result = network.sendRequest(request);
                // Any non-null reply counts as success, including an error payload from the
                // server.
                if (result != null) {
                    success = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return success;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        try {
            progressDialog.dismiss();
            if (aBoolean) {
                // The listener receives the unparsed reply text.
                listener.onError(result);
            } else {
                listener.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.onPostExecute(aBoolean);
    }

    /**
     * The context must implement ResponseCallback, or the cast throws at construction. params
     * keeps the caller's map.
     */
    public ScheduleLoader(Context ctx, HashMap<String, String> paramList) {
        context = ctx;
        listener = (ResponseCallback) context;
        params = new HashMap<>();
        params = paramList;
    }

    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait loading schedule");
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }


    /**
     * Each id is wrapped in a one-element array, the dates are sent as given, and limit and offset
     * are sent as ints. For example, class_id "6" becomes "class_id":[6]. A missing or non-numeric
     * value stops the request at the keys added so far.
     */
    public final String buildClassRequest() {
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
            request.put("from_date", params.get("from_date"));
            request.put("to_date", params.get("to_date"));
            request.put("limit", Integer.parseInt(params.get("limit")));
            request.put("offset", Integer.parseInt(params.get("offset")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ViewHelper.newBuilderWithString("request").append(request.toString()).toString();
        return request.toString();
    }

    /**
     * The userId parameter is sent under the key user_id as a one-element array. For example,
     * userId "7" with limit "10" gives {"user_id":[7],...,"limit":10,...}.
     */
    public final String buildUserRequest() {
        JSONObject request = new JSONObject();
        try {
            JSONArray schIDs = new JSONArray();
            schIDs.put(Integer.parseInt(params.get("userId")));
            request.put("user_id", schIDs);
            request.put("from_date", params.get("from_date"));
            request.put("to_date", params.get("to_date"));
            request.put("limit", Integer.parseInt(params.get("limit")));
            request.put("offset", Integer.parseInt(params.get("offset")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ViewHelper.newBuilderWithString("request").append(request.toString()).toString();
        return request.toString();
    }
}
