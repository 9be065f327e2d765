/*
 * Reads the active network from ConnectivityManager and classifies it as wifi (1), mobile (2) or
 * disconnected (0). It can also report whether the device is online and, optionally, show a
 * no-internet toast.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	
	public static int wifiType=1;
	public static int mobileType=2;
	public static int disconnectedType=0;
	
	
	/**
	 * Get the network info
	 * @param context 
	 * @return wifi or mobile or disconnected
	 */
	public static int getConnectionType(Context context){
	    ConnectivityManager cm = (ConnectivityManager) context
 	.getSystemService(Context.CONNECTIVITY_SERVICE);
 	NetworkInfo ni = cm.getActiveNetworkInfo();
 	// A null active network, or any type other than wifi or mobile, falls through to
 	// disconnectedType.
 	if (ni != null) {
 	if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
	
 	return wifiType;
 	}
 	if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
 	      return mobileType;
 	}
 	}
 	return disconnectedType;

	}
	public static boolean isOnline(Context context, boolean... isToast){
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		boolean isOnline=(netInfo != null && netInfo.isConnectedOrConnecting());

		// The varargs flag is optional: the toast shows only when offline and the first argument
		// is true.
		if(!isOnline && isToast.length>0 && isToast[0]){
			DialogUtils.showNoInternetToast(context);
		}
		return isOnline;
	}
}
