/*
 * A bound service that does its work as a side effect of binding. onBind checks whether any
 * network is connected, posts the stored email as JSON to the user-details URL on a new thread,
 * and stops the service after parsing. parseUserDetails stores the country and any referral codes
 * in Prefs. onBind returns null, so clients get no interface.
 */
package com.bradenor.dalbetro.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import app.network.urls.ApiClient;
import app.network.urls.UserApiUrls;

import com.bradenor.dalbetro.preference.Prefs;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetUserDetailsService extends Service{


	@Override
	public IBinder onBind(Intent intent) {
		
		try{
			ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

			boolean isOnline = false;

			if(cm != null) {

				// The device counts as online as soon as any listed network reports CONNECTED.
				NetworkInfo[] netInfo = cm.getAllNetworkInfo();

				if(netInfo != null) {

					for (int i = 0; i < netInfo.length; i++) {
						if(netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
							isOnline = true;
							break;

						}
					}
				}
			}

			if(isOnline){
				JSONObject object = new JSONObject();

				try {

					Prefs sharedPref = Prefs.getInstance(getApplicationContext());

					// If reading Prefs fails, the object stays empty and "{}" is still posted.
					object.accumulate("email", sharedPref.getEmailId());

				} catch (Exception exp) {
					exp.printStackTrace();
				}

				String jsonString = object.toString();


				// onBind runs on the main thread, where a network call throws, so the fetch runs on its own.
				new Thread(() -> {
					try {
						String response = new ApiClient(UserApiUrls.getUserDetailsUrl).post(jsonString);

						String logMessage = "Response: " + response;

						parseUserDetails(response);
						// Reached only when the post and the parse do not throw; on an exception
						// the thread ends without stopping the service.
						stopService(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}).start();

			}



		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

	public final boolean parseUserDetails(String response) {
		String logMessage = "GET-USER-DETAILS:::::::::::" + response;
		boolean status = false;
		Prefs prefs = Prefs.getInstance(getApplicationContext());

		try {
			JSONObject jObject = new JSONObject(response);
			status = jObject.optBoolean("status");
			// A missing "country" throws. The status already read is still returned, and no
			// referral code is stored.
			prefs.setAppDomain(jObject.getString("country"));

			if (status) {
				JSONArray dataSet = jObject.optJSONArray("data");
				if (dataSet != null && dataSet.length() > 0) {
					for (int i = 0; i < dataSet.length(); i++) {
						JSONObject jsonObject = dataSet.optJSONObject(i);
						String code = jsonObject.optString("referralCode");
						// Every non-empty code is written in turn, so the last one in the array is
						// the one kept.
						if(code != null && !code.equalsIgnoreCase("")){
							prefs.setReferrersReferralCode(code);
						}
					}
				}
			}


		} catch (Exception exp) {
			exp.printStackTrace();
		}

		return status;
	}



}
