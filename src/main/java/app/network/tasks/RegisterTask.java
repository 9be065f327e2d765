package app.network.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import app.callbacks.ResponseCallback;

import app.network.urls.ApiClient;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * RegisterTask which sends the user's profile data to the server and reports the result to the calling activity.
 *
 */
public class RegisterTask extends AsyncTask<JSONObject, Integer, Boolean>{
	
	// ResponseCallback to register inter activity communication.
	public ResponseCallback listener;
	/**
	 * Stays "" when the device is offline, so the listener then receives an empty response with a
	 * false result.
	 */
	public ProgressDialog progressDialog;
	public Context context;
	public HashMap<String, String> userNames;
	public String response = "";
	/**
	 * Set only from the parsed "status" field. It stays false when offline, on a send failure or
	 * on a non-JSON reply.
	 */
	public boolean success = false;

	/**
	 * Constructor with registred data
	 */
	public RegisterTask(Context context, HashMap<String, String> params) {
		// The context must implement ResponseCallback. The constructor casts it and throws
		// ClassCastException otherwise.
		this.context = context;
		this.userNames = params;
		
		// Register ResponseCallback through activity.
		listener = (ResponseCallback) this.context;
	}
	
	@Override
	public Boolean doInBackground(JSONObject... params) {	
		try {
			// Check for Internet connectivity.
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Any network in the CONNECTED state counts. With no connectivity service or no
			// network info, no request is sent.
			boolean isConnected = false;
			if (connectivityManager != null) {
				NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
			    if (info != null) {
			    	for (int i = 0; i < info.length; i++) { 
			    		if (info[i].getState() == NetworkInfo.State.CONNECTED) {
			    			isConnected = true;
			    			break;
			    		}
			    	}
			    } 
			}
			
			// Send the profile data to the server.
			if(isConnected) {
				String registerJson = buildJson();
				// The user ID is appended to the URL. If the map has no "ID" entry, the text
				// "null" is appended.
				ApiClient api = new ApiClient(QuizApiUrls.updateUserUrl+userNames.get("ID"));
				response = api.sendRequest(registerJson);
				// A reply that is not JSON leaves success false, but the raw text is still passed
				// to the listener.
				try {					
					// Extract status from JSON response.
					JSONObject object = new JSONObject(response);
					// optBoolean gives false when "status" is missing or is not a boolean.
					success = object.optBoolean("status");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Return status of RegisterTask to add on finished method of UI thread.
		return success;
	}
	
	@Override
	public void onPostExecute(Boolean result) {
		try {
			// Dismiss progress dialog and report about completed process to receiver.
			progressDialog.dismiss();
			listener.onResponse(result, response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPostExecute(result);
	}
	
	/**
	 * Method to build JSON object for request.
	 */
	public final String buildJson() {
		// JSON string.
		JSONObject object = new JSONObject();
		try {
			object.accumulate("firstName",  userNames.get("FIRST_NAME"));
			object.accumulate("lastName",  userNames.get("LAST_NAME"));
			object.accumulate("email",  userNames.get("EMAIL"));
			object.accumulate("password",  userNames.get("PASSWORD"));
			object.accumulate("contactNumber",  userNames.get("PHONE_NUMBER"));
			object.accumulate("username",  userNames.get("USER_NAME"));
			object.accumulate("packageName", userNames.get("PACKAGE_NAME"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return object.toString();
	}
	
	@Override
	public void onPreExecute() {
		// Create progress dialog to indicate execution.
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("Please wait while we are collecting all necessary informations for you...");
		// Not cancelable, so the dialog stays up until onPostExecute dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.show();
		super.onPreExecute();
	}
	
}
