/*
 * Sends the user's feedback when the send control is tapped. It takes the typed text, or a stock
 * message when the box is empty, and captures the preview layout. Then it reads the static
 * ScreenshotUtils.screenshotFile as the attachment. If there is no such file it only shows a
 * "taking screenshot" toast and keeps the dialog open. Otherwise it writes a JSON file of device,
 * app and user details to external storage, sends the feedback with both files, logs a Mixpanel
 * event when allowed, and closes the dialog.
 */
package app.dialogs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.store.AppUtils;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.User;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import org.json.JSONObject;

public class SendFeedbackListener implements android.view.View.OnClickListener {
	
	public final FeedbackDialog feedbackScreen;

	public SendFeedbackListener(FeedbackDialog feedbackScreen) {
		this.feedbackScreen = feedbackScreen;
	}

	@Override
	public void onClick(View arg0) {
		Long tsLong = System.currentTimeMillis();
		String feedbackMessage = FeedbackDialog.getFeedbackInput(feedbackScreen).getText().toString().trim();

		// Text made only of whitespace is trimmed to empty above, so it also gets the default
		// content_feedback message.
		if (feedbackMessage.isEmpty())
			feedbackMessage = FeedbackDialog.getContext(feedbackScreen).getString(R.string.content_feedback);

		ScreenshotUtils.captureView(FeedbackDialog.getContext(feedbackScreen), 
				FeedbackDialog.getImageParentLayout(feedbackScreen));
		// captureView's return value is not used; the attachment is whatever File the static
		// ScreenshotUtils.screenshotFile holds after the capture.
		FeedbackDialog.setScreenshotFile(feedbackScreen, ScreenshotUtils.screenshotFile);
		// A null file means no screenshot is ready yet, so nothing is sent and the user is asked
		// to wait.
		if (FeedbackDialog.getScreenshotFile(feedbackScreen) != null) {
			Context context = FeedbackDialog.getContext(feedbackScreen);
			Prefs prefs = Prefs.getInstance(context);
			User mUser = prefs.loadUser();
			String feedbackSourceDetail = FeedbackDialog.getFeedbackText(feedbackScreen);
			ViewHelper.newBuilderWithString("mUser.getParentPhone()  ").append(mUser.getParentPhone()).append
					("mUser.getHomePhone()").append(mUser.getHomePhone()).toString();

			JSONObject feedbackJsonObject = new JSONObject();

			// accumulate on a new, empty object adds each key with one value. If a step throws,
			// such as a missing package, the fields added so far are kept and the partial JSON is
			// still written below.
			try {
				PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				feedbackJsonObject.accumulate("device_manufacturer", Build.MANUFACTURER);
				feedbackJsonObject.accumulate("device_model", Build.MODEL);
				feedbackJsonObject.accumulate("userMailId", prefs.getEmailId());
				feedbackJsonObject.accumulate("phone", mUser.getHomePhone());
				feedbackJsonObject.accumulate("app_name", context.getResources().getString(R.string.app_name));
				feedbackJsonObject.accumulate("app_pkg", context.getPackageName());
				feedbackJsonObject.accumulate("app_version", pinfo.versionName);
				feedbackJsonObject.accumulate("os", "android");
				feedbackJsonObject.accumulate("os_version", android.os.Build.VERSION.RELEASE);
				feedbackJsonObject.accumulate("user_id", Prefs.getInstance(context).getUserId());
				feedbackJsonObject.accumulate("feedback_source_detail", feedbackSourceDetail);
				feedbackJsonObject.accumulate("feedback_from_user", feedbackMessage);

			} catch (Exception e) {
				e.printStackTrace();
			}

			// The app name has all whitespace removed, so an app name of "Math Star" gives the
			// file name feedbackFilePrefix + "MathStar.json".
			String feedbackFileName = MSConstants.feedbackFilePrefix +
					FeedbackDialog.getContext(feedbackScreen).getResources().getString(R.string.app_name).replaceAll("\\s",
					"") + ".json";

			// The JSON has to be on disk before sendOkFeedback, which is passed its file name to
			// attach.
			ResourceUtil.writeExternalFile(feedbackJsonObject.toString(), "/msdata/", feedbackFileName);
			// The subject is the feedback_subject string followed by " 8".
			String feedbackSubject = context.getString(R.string.feedback_subject) + " 8";

			FeedbackDialog.sendOkFeedback(FeedbackDialog.getContext(feedbackScreen), feedbackSubject,
					FeedbackDialog.getFeedbackText(feedbackScreen), feedbackMessage,
					FeedbackDialog.getContext(feedbackScreen).getString(R.string.sending_feedback),
					FeedbackDialog.getScreenshotFile(feedbackScreen), feedbackFileName);

			AnalyticsTracker tracker = null;
			String feedbackType = FeedbackDialog.getFeedbackType(feedbackScreen);
			String subject = FeedbackDialog.getSubjectName(feedbackScreen);

			String screenType = FeedbackDialog.getFeedbackSource(feedbackScreen);

			tracker = AnalyticsTracker.getInstance(FeedbackDialog.getContext(feedbackScreen));

			// The analytics event is sent only for a logged-in tracker, and below only when
			// Mixpanel tracking has not been opted out.
			if (tracker.isLoggedIn()) {
				try {
					JSONObject properties = new JSONObject();

					properties.put("LongDate", System.currentTimeMillis());
					properties.put("Date", tracker.currentDateTime());
					properties.put("DeviceId", ResourceUtil.getAndroidId(tracker.context));
					properties.put("feedbackType", feedbackType);
					properties.put("subject", subject);
					properties.put("screenType", screenType);

					MixpanelAPI mixpanel = AnalyticsTracker.mixpanel;
					if (!mixpanel.hasOptedOutTracking()) {
						mixpanel.track("Feedback", properties);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// The dialog is closed only on the send path; the toast path below leaves it open so
			// the user can try again.
			FeedbackDialog.getDialog(feedbackScreen).dismiss();

		} else
			AppUtils.showToast(FeedbackDialog.getContext(feedbackScreen),
					FeedbackDialog.getContext(feedbackScreen).getString(R.string.takingscreenshot), Toast.LENGTH_LONG,
					true);
	}
}
