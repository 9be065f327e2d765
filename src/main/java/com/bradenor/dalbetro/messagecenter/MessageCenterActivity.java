/*
 * Shows the user's message center. On creation it clears the stored notification count, sets up
 * the toolbar, shows a loading dialog and requests the user's campaign delivery events from the
 * Mixpanel stream API, handing the response to a MessageListCallback bound to this activity. A
 * second request, for messages by delivery id, goes through fetchMixpanelMessages and a
 * FragmentLoadCallback. When the caller reports a back press instead, the fragment is shown
 * directly. showNotificationFragment swaps a MessageCenterFragment into the frame container. The
 * static ...For methods forward to the instance methods, so code holding an activity reference can
 * start these steps.
 */
package com.bradenor.dalbetro.messagecenter;

import androidx.fragment.app.FragmentTransaction;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.gdx.helpers.ViewHelper;
import app.listeners.DeviceSessionActivity;
import app.dialogs.ProgressDialog2;
import app.feed.ui.MessageCenterFragment;
import app.messagecenter.FragmentLoadCallback;
import app.messagecenter.MessageListCallback;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class MessageCenterActivity extends DeviceSessionActivity {
	public String TAG = "MessageCenterActivity";
	
	public ProgressDialog2 loadingDialog;
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	/**
	 * Dismissing here keeps the dialog from outliving the activity's window. The null check covers
	 * a destroy that happens before onCreate reached the assignment.
	 */
	@Override
	public void onDestroy() {
		if(loadingDialog != null)
			loadingDialog.dismiss();
		super.onDestroy();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Landscape is forced only while ResourceUtil.ttsBusy is set. Otherwise the orientation is
		// left as it is.
		if(ResourceUtil.ttsBusy)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.activity_message_center);

		// Opening the message center resets the stored notification count to zero before anything
		// is fetched.
		Prefs.getInstance(this).setNotificationCount(0);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Relies on setSupportActionBar above having installed the toolbar as the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Notifications");

		// Back does not dismiss this non-cancelable dialog. The field is public, and this class
		// dismisses it only when the activity is destroyed.
		loadingDialog = new ProgressDialog2(MessageCenterActivity.this,"Loading...");
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		// The request is asynchronous, so onCreate returns while the dialog stays up.
		fetchCampaignEvents();
	}
	
	public static void showNotificationFragmentFor(MessageCenterActivity messageCenterActivity) {
		messageCenterActivity.showNotificationFragment();
	}
	
	/**
	 * Replaces whatever fragment is in R.id.frame with a new MessageCenterFragment, so repeated
	 * calls do not stack fragments. The transaction is not added to the back stack.
	 */
	public final void showNotificationFragment() {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		Fragment notificationFragment = new MessageCenterFragment();
		
		Bundle bundle = new Bundle();
		// The fragment always receives an empty JSON array under JSONDATA, not data taken from
		// either request.
		bundle.putString("JSONDATA", "[]");

		notificationFragment.setArguments(bundle);
		
		fragmentTransaction.replace(R.id.frame, notificationFragment);
		// commit schedules the transaction on the main thread, and the fragment library throws
		// IllegalStateException if it runs after the activity's state has been saved.
		fragmentTransaction.commit();
		
	}
	
	/**
	 * Forwards to the instance method, and any UnsupportedEncodingException from URL encoding
	 * passes to the caller.
	 */
	public static void fetchMixpanelMessagesFor(MessageCenterActivity messageCenterActivity,
                                                String[] items, boolean isBackButtonPressed) throws UnsupportedEncodingException {
		messageCenterActivity.fetchMixpanelMessages(items,isBackButtonPressed);
	}

	/**
	 * Fetch messages based on delivery ids
	 * @throws UnsupportedEncodingException
	 */
	public final void fetchMixpanelMessages(String[] items, boolean isBackButtonPressed) throws UnsupportedEncodingException {
		// A back press skips the network call and only redisplays the fragment.
		if(isBackButtonPressed) {
			showNotificationFragment();
		} else {
			// Arrays.toString renders the ids as a bracketed, comma-separated list, and URLEncoder
			// then encodes it. For example, {"12","34"} becomes "[12, 34]" and then
			// "%5B12%2C+34%5D". A null array yields the text "null".
			String list = URLEncoder.encode("" + Arrays.toString(items), "UTF-8");

			String url = ViewHelper.newBuilderWithString("https://mixpanel.com/api/2.0/engage/messages?&distinct_id=")
					.append(Prefs.getInstance(this).getUserId())
					.append("&delivery_ids=")
					.append(list)
					.toString();

			// enqueue sends the request asynchronously and passes the result to a
			// FragmentLoadCallback that holds this activity.
			HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class, MSConstants.BASE_URL)
					.getResponseGETRequest(url)
					.enqueue(new FragmentLoadCallback(MessageCenterActivity.this));
		}
	}

	/**
	 * Perform Fetch Campaign ID from mixpanel tracked events
	 */
	public void fetchCampaignEvents() {
		// Both dates use the yyyy-MM-dd pattern with the US locale and default time zone. The window
		// runs from five months ago up to today.
		String toDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		String fromDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(ResourceUtil.getDateMonthsAgo(5));

		// The query parts are already percent-encoded. distinct_ids carries a one-element JSON
		// array holding the user id, event carries $campaign_delivery, and limit asks for at most
		// 1000 events.
		String url = ViewHelper.concatFiveStrings("https://mixpanel.com/api/2.0/stream/query?to_date=",
				toDate,"&from_date=", fromDate,"&distinct_ids=%5B%22")
				.append(Prefs.getInstance(this).getUserId())
				.append("%22%5D&limit=1000&event=%24campaign_delivery")
				.toString();

		// Uses the same service setup as fetchMixpanelMessages, but the result goes to
		// MessageListCallback.
		HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class, MSConstants.BASE_URL)
					.getResponseGETRequest(url)
					.enqueue(new MessageListCallback(MessageCenterActivity.this));
	}
	
	/**
	 * Back finishes the activity outright rather than running the default handling.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	             // The toolbar's up arrow takes the same path as Back, so it also finishes the
	             // activity. The superclass result is still returned.
	             onBackPressed();
                break;
	    }
	    return super.onOptionsItemSelected(item);
	}


}
