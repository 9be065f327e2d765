/*
 * Turns a push payload into a posted status-bar notification. The payload arrives as two maps:
 * string fields such as FROM, TITLE, MESSAGE and per-type keys, and integer fields such as NUMBER
 * and MIXPANEL_CAMPAIGN_ID. notify maps FROM to a case, builds a PendingIntent for that case, and
 * then, if display is still true, fills a NotificationCompat builder and attaches that intent. On
 * Android O and later, notifySDK26OrHigher creates the channel whose id the builder used before
 * the notification is posted. isPackageInstalled picks between an app link and a store page for
 * the live-session case.
 */
package com.bradenor.dalbetro.widget;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat.Builder;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.store.AppUtils;
import com.mixpanel.android.mpmetrics.MPConfig;

import com.bradenor.dalbetro.activity.StartActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.HashMap;

import org.json.JSONObject;

public class TextNotification 
{
	public final static String  NOTIFICATION_TAG = "Text";

	/**
	 * Entry point; the maps must hold the keys read below for the chosen case. Each case assigns
	 * pendingIntent on every path before the display block. Every PendingIntent here uses request
	 * code 0 with FLAG_UPDATE_CURRENT, so a later call updates the extras of the earlier pending
	 * intent rather than adding another.
	 */
	public static void notify(final Context context,
			HashMap<String, String> notificationValuesMap,
			HashMap<String, Integer> extraDataMap) 
	{
		// Only the live-session case turns this off, and it turns it back on when the sender is
		// another user.
		boolean display = true;

		String targetFor = notificationValuesMap.get("FROM"); 
		String notificationTitle = notificationValuesMap.get("TITLE"); 
		String notificationMessage = notificationValuesMap.get("MESSAGE");
		// The Integer is unboxed into an int here, so NUMBER must be present in extraDataMap.
		int notificationCount = extraDataMap.get("NUMBER"); 
		String meetingStatus = "";

		// Maps the FROM string to a case index; any other FROM value leaves -1 and reaches the
		// default case, which opens StartActivity.
		int from_value = -1;

		switch (targetFor) {
		case "DEEP LINK": from_value = 0; break;
		case "MIXPANEL CAMPAIGN": from_value = 1; break;
		case "ACTION": from_value = 2; break;
		case "DALBETRO PLUS": from_value = 3; break;
		}

		Intent intent = null;
		PendingIntent pendingIntent;

		switch (from_value)
		{
		case 0: // Deep Link
		{
			String msg = "Deep_link: " + notificationValuesMap.get("DEEP_LINK"); 

			// A deep link containing "Login" logs the user out by setting the login time to -1 and
			// clearing stored login data, and the link below is still opened.
			if(notificationValuesMap.get("DEEP_LINK").contains("Login"))
			{
				//logout
				Prefs.getInstance(context).setLoginTime(-1L);
				Prefs.getInstance(context).clearLoginData();  
			}

			// Matching is by substring and in this order, so a link naming several of these
			// activities takes the first matching branch.
			if(notificationValuesMap.get("DEEP_LINK").contains("QuizQuestionaireActivity"))
			{
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notificationValuesMap.get("DEEP_LINK")));
				// These quiz extras are fixed values, not read from the payload: QUIZ_LESSON_ID is
				// 401 and QUIZ_TOPICS is {401,402,403,404} whatever link arrived.
				int quizformat = 1; int lesson_id=401; int lesson_num=1; int subject_id=2;
				String quizset_name = "Post-Test"; int quizset_id = 0;
				String quizset_description = "Nutrition in Plants";
				int quizset_duration = 0; int lesson_position = 0;

				int[] quiz_topics = {401,402,403,404};

				intent.putExtra("QUIZ_FORMAT", quizformat);
				intent.putExtra("QUIZ_SET_ID", quizset_id);
				intent.putExtra("QUIZ_SET_NAME", quizset_name);
				intent.putExtra("QUIZ_SET_DESCRIPTION", quizset_description);
				intent.putExtra("QUIZ_SET_DURATION", quizset_duration);
				intent.putExtra("QUIZ_TOPICS", quiz_topics);
				intent.putExtra("QUIZ_LESSON_NUM", lesson_num);
				intent.putExtra("QUIZ_SUBJECT_ID", subject_id);
				intent.putExtra("QUIZ_LESSON_ID", lesson_id);
				intent.putExtra("QUIZ_LESSON_POSITION", lesson_position);
			}
			else if(notificationValuesMap.get("DEEP_LINK").contains("HomeWorkStudentsActivity"))
			{
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notificationValuesMap.get("DEEP_LINK")));

				// Both homework branches send the stored school id and an empty section.
				intent.putExtra("schoolId",Prefs.getInstance(context).getSchoolId());
				intent.putExtra("section","");
			}
			else if(notificationValuesMap.get("DEEP_LINK").contains("HomeWorkTeacherActivity"))
			{
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notificationValuesMap.get("DEEP_LINK")));

				intent.putExtra("schoolId",Prefs.getInstance(context).getSchoolId());
				intent.putExtra("section","");
			}
			else
			{
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notificationValuesMap.get("DEEP_LINK")));

				// Any other link gets only a flag telling the target screen it was opened from a
				// notification.
				intent.putExtra("OPENED_FROM_NOTIFICATION", true);
			}

			pendingIntent = PendingIntent.getActivity(context, 0,
					intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			break;
		}
		case 1: // Mixpanel Campaign
		{
			Integer mixpanelCampaignId = extraDataMap.get("MIXPANEL_CAMPAIGN_ID"); 

			intent = new Intent(context, StartActivity.class);
			// StartActivity receives the campaign id under the mp_campaign_id key.
			intent.putExtra("mp_campaign_id", mixpanelCampaignId);

			pendingIntent = PendingIntent.getActivity(context, 0,
					intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			break;
		}
		case 2:
		{
			String displayLess = null;

			// Actions other than the five named below leave resource_id at -1, so the default
			// branch sets pendingIntent to null and the notification appears with no tap target.
			String action = notificationValuesMap.get("ACTION");

			int resource_id=-1;

			if(action.equals("Launch")) {
				resource_id = 0;
			}else if(action.equals("Email")) {
				resource_id = 1;
			}else if(action.equals("Share")) {
				resource_id = 2;
			}else if(action.equals("Call")) {
				resource_id = 3;
			}else if(action.equals("Browse")) {
				resource_id = 4;
			}

			switch(resource_id){
			case 0:{
				intent = new Intent();
				// Launch opens an explicit component: PACKAGE is the package name and TARGET the
				// class name.
				ComponentName cn = new ComponentName(notificationValuesMap.get("PACKAGE"), notificationValuesMap.get("TARGET"));
				intent.setComponent(cn);
				pendingIntent = PendingIntent.getActivity(context, 0,
						intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				break;
			}
			case 1:{
				intent = new Intent(Intent.ACTION_SENDTO);
				// Email builds a mailto: URI from TARGET; the subject and body extras are fixed
				// literal strings.
				String uriText = "mailto:" + notificationValuesMap.get("TARGET");
				intent.setData(Uri.parse(uriText));
				intent.putExtra(Intent.EXTRA_SUBJECT, "subject");
				intent.putExtra(Intent.EXTRA_TEXT, "message"); 

				String displayMsg = "No email clients installed.";

				try {
					// If no installed app handles the mail intent, the thrown exception goes to
					// the catch, which shows a toast and leaves no tap target; the notification is
					// still posted.
					if (intent.resolveActivity(context.getPackageManager()) == null) {
						throw new ActivityNotFoundException();
					}
					pendingIntent = PendingIntent.getActivity(context, 0,
							intent,
							PendingIntent.FLAG_UPDATE_CURRENT);
				}catch (ActivityNotFoundException ex) {
					AppUtils.showToast(context, displayMsg, 1, true);
					pendingIntent = null; 
				}
				break;
			}
			case 2:{
				String displayMsg = "You do not have any sharing app installed!";
				try {
					intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					intent.setType("text/plain");

					String body = "I’m using an amazing app that makes science and maths easy to learn AND fun! It covers all the CBSE topics in full detail and explains the concepts really well. You HAVE to try it! http://share.example/app";
					String sub = "An exam-prep app you HAVE to try!";
					intent.putExtra(Intent.EXTRA_TEXT,body);
					intent.putExtra(Intent.EXTRA_SUBJECT, sub);

					Uri imageUri = null;

					intent.setType("image/*");
					try{
						// Decodes a bundled drawable and inserts it into the device image store to
						// get a URI for EXTRA_STREAM. Only NullPointerException is caught here,
						// which leaves imageUri null; other failures reach the outer catch, which
						// shows a toast and drops the tap target.
						Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.email_share_img);
						imageUri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), icon, null, null));
					} catch (NullPointerException e) {
						e.printStackTrace();
					}

					intent.putExtra(Intent.EXTRA_STREAM, imageUri);
					pendingIntent = PendingIntent.getActivity(context, 0,
							intent,
							PendingIntent.FLAG_UPDATE_CURRENT);
				}catch(Exception e){
					AppUtils.showToast(context, displayMsg, 1, true);
					pendingIntent = null;
				}
				break;
			}

			case 3:{
				intent = new Intent(Intent.ACTION_DIAL);

				// For a TARGET of "123" this yields "Call us: 123Call us resources: " followed by
				// the string resource text.
				displayLess = new StringBuilder().append("Call us: ")
						.append(notificationValuesMap.get("TARGET")).append("Call us resources: ")
						 .append(context.getResources().getString(R.string.callto_lessonlistSlider)).toString();

				// ACTION_DIAL opens the dialer prefilled with TARGET; it does not place the call.
				intent.setData(Uri.parse("tel:" + notificationValuesMap.get("TARGET")));

				pendingIntent = PendingIntent.getActivity(context, 0,
						intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				break;
			}

			case 4:{
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notificationValuesMap.get("TARGET")));
				// Browse opens TARGET as a URI in a new task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				pendingIntent = PendingIntent.getActivity(context, 0,
						intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				break;
			}

			default:
				pendingIntent = null;
				break;
			}

			break;
		}
		case 3: // DalbeTro+
		{
			// Shown only when the notification comes from another user
			display = false;

			try {
				// Any parse or lookup failure in this block reaches the catch, which leaves
				// display false, so nothing is shown.
				String jsonData = notificationValuesMap.get("BODY");

				JSONObject jsonObject = new JSONObject(jsonData);

				meetingStatus = jsonObject.optString("meeting_status");

				// optString returns "" for a missing user_id, and parseInt then throws
				// NumberFormatException, which is caught below.
				int senderId = Integer.parseInt(jsonObject.optString("user_id"));
				int loggedInId = Integer.parseInt(""+Prefs.getInstance(context).getUser().getUserId());

				if(senderId!=loggedInId) {
					display = true;

					// Builds a new payload for the local user. The user fields come from stored
					// prefs, the BODY sender becomes teacher_id, and the session fields are copied
					// across. Because each key is added once to a fresh object, accumulate behaves
					// like put.
					JSONObject obj = new JSONObject();
					obj.accumulate("from", "DalbetroApp");
					obj.accumulate("user_typename", "Student");
					obj.accumulate("school_id", jsonObject.optString("school_id"));
					obj.accumulate("school_name", jsonObject.optString("school_name"));
					obj.accumulate("class_id", jsonObject.optString("class_id"));
					obj.accumulate("class_name", jsonObject.optString("class_name"));
					obj.accumulate("section_id", jsonObject.optString("section_id"));
					obj.accumulate("section_name", jsonObject.optString("section_name"));
					obj.accumulate("subject_id", jsonObject.optString("subject_id"));
					obj.accumulate("subject_name", jsonObject.optString("subject_name"));
					obj.accumulate("user_id", Prefs.getInstance(context).getUser().getUserId());
					obj.accumulate("user_name", Prefs.getInstance(context).getUser().getFirstName() + " " + Prefs.getInstance(context).getUser().getLastName());
					obj.accumulate("meeting_id", jsonObject.optString("meeting_id"));
					obj.accumulate("meeting_password", jsonObject.optString("meeting_password"));
					obj.accumulate("teacher_id", jsonObject.optString("user_id"));
					obj.accumulate("schedule_id", jsonObject.optString("schedule_id"));

					// When the companion package is installed, the tap opens its custom-scheme
					// link with the new payload URL-encoded. Otherwise it opens the store listing
					// with the original BODY encoded as the referrer.
					boolean installed = isPackageInstalled("com.bradenor.marksharksplus", context.getPackageManager());

					String url = "";

					if (installed) {
						url = "eduapp://www.eduapp.example/live?data=" + Uri.encode(obj.toString());
					} else {
						url = "https://play.google.com/store/apps/details?id=com.bradenor.marksharksplus&hl=en&referrer=" + Uri.encode(jsonObject.toString());
					}

					Intent intentLink = new Intent(Intent.ACTION_VIEW);
					intentLink.setData(Uri.parse(url));

					pendingIntent = PendingIntent.getActivity(context, 0, intentLink,
							PendingIntent.FLAG_UPDATE_CURRENT);

				} else {
					pendingIntent = null;
				}

			}catch(Exception e){
				e.printStackTrace();
				pendingIntent=null;
			}
			break;
		}	

		default:
			intent = new Intent(context, StartActivity.class);

			pendingIntent = PendingIntent.getActivity(context, 0,
					intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			break;
		}

		if (display) {
			try {
				// The builder uses the channel id from the Mixpanel config, the same id
				// notifySDK26OrHigher registers on O and later.
				Builder builder = new Builder(context, MPConfig.getInstance(context).getNotificationChannelId());

				builder.setDefaults(NotificationCompat.DEFAULT_ALL);
				builder.setSmallIcon(R.drawable.ic_notification_bar);
				builder.setContentTitle( notificationTitle );
				builder.setContentText( notificationMessage );
				builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
				builder.setLargeIcon(BitmapFactory.decodeResource(
						context.getResources(), R.drawable.ic_launcher));

				// Expanded text content.
				BigTextStyle bigTextStyle = new BigTextStyle();
				bigTextStyle.bigText( notificationMessage );
				builder.setStyle(bigTextStyle);

				builder.setTicker( notificationMessage );
				// NUMBER is shown as the notification's count.
				builder.setNumber(notificationCount);
				builder.setAutoCancel(true);

				// A live-session notification gets a tap target only when meeting_status is
				// exactly "true"; otherwise it is shown with nothing to open. meetingStatus is
				// never null, because it starts as "" and optString returns "" when the key is
				// absent.
				if(targetFor.equals("DALBETRO PLUS")) {
					if(meetingStatus.equals("true")) {
						builder.setContentIntent(pendingIntent);
					}
				}else{
					builder.setContentIntent(pendingIntent);
				}

				// The notification object sent to the notification service.
				Notification notification = null;

				// Both branches build the same notification. On O and later the channel must exist
				// before the notification is posted, and notifySDK26OrHigher creates it first.
				// Their return values are ignored because both change the same object in place.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					//create notification channel
					notification = builder.build();
					notifySDK26OrHigher(context, notification);
				}
				else {
					notification = builder.build();
					notifySDK11OrHigher(notification);
				}

				if (notification != null)
				{
					// Access to the platform's native notification manager.
					final NotificationManager nativeManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					// Posted with id 0 and no tag, so each call replaces the notification shown by
					// the previous call.
					nativeManager.notify(0, notification);
				}
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Builds a channel from the Mixpanel config's id, name and importance, then registers it with
	 * the system. A defaults value of 2 enables vibration, 4 enables lights, and -1 enables both;
	 * any other value enables neither. It then sets the auto-cancel flag so a tap dismisses the
	 * notification.
	 */
	@TargetApi(Build.VERSION_CODES.O)
	@SuppressLint("NewApi")
	public static Notification notifySDK26OrHigher(Context context,
			Notification notification) {
		NotificationManager mNotificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationChannel mChannel = new NotificationChannel(MPConfig.getInstance(context).getNotificationChannelId(), MPConfig.getInstance(context).getNotificationChannelName(), MPConfig.getInstance(context).getNotificationChannelImportance());

		if(MPConfig.getInstance(context).getNotificationDefaults() == 2 || MPConfig.getInstance(context).getNotificationDefaults()==-1) {
			mChannel.enableVibration(true);
		}

		if(MPConfig.getInstance(context).getNotificationDefaults() == 4 || MPConfig.getInstance(context).getNotificationDefaults()==-1) {
			mChannel.enableLights(true);
			mChannel.setLightColor(-1);
		}

		if (mNotificationManager != null) {
			mNotificationManager.createNotificationChannel(mChannel);
		}

		// Dismiss on selection.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		return notification;
	}

	/**
	 * Asks the package manager for the package's info; only NameNotFoundException is read as not
	 * installed.
	 */
	public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
		try {
			packageManager.getPackageInfo(packagename, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Below O no channel is needed, so this path only sets the auto-cancel flag, the same effect
	 * setAutoCancel already had on the builder.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static Notification notifySDK11OrHigher(Notification notification)
	{
		// Dismiss on selection.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		return notification;
	}
}
