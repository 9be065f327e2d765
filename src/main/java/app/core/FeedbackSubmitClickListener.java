/*
 * Runs the rating dialog's action button as a two-step flow keyed on the button's current label.
 * From the feedback label, a click hides the prompt, emoji and labels, shows the text box, freezes
 * the rating bar and relabels the button as submit. From the submit label, a click either sends a
 * written feedback or opens the store listing. A written feedback is packaged with device, app and
 * user details, saved as a local JSON file and mailed. The store listing opens when no text box is
 * shown. Both branches log an analytics event carrying the rating.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.analytics.AnalyticsTracker;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.User;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import org.json.JSONObject;

public final class FeedbackSubmitClickListener implements View.OnClickListener {

        public final RatingBar ratingbar;
        public final TextView actionButton;
        public final TextView feedbackLabel;
        public final TextView hintLabel;
        public final ImageView emojiImage;
        public final EditText feedbackEditText; 
        /**
         * Serves as the Context for strings, preferences, package details, the saved file and the
         * store intent.
         */
        public final Activity activity;
        public final TextView starlabel;

        public FeedbackSubmitClickListener(final TextView actionButton,
                final Activity activity, final TextView feedbackLabel,
                final TextView hintLabel, final ImageView emojiImage,
                final EditText feedbackEditText, final TextView starlabel,
                final RatingBar ratingbar) {
            this.actionButton = actionButton;
            this.activity = activity;
            this.feedbackLabel = feedbackLabel;
            this.hintLabel = hintLabel;
            this.emojiImage = emojiImage;
            this.feedbackEditText = feedbackEditText;
            this.starlabel=starlabel;
            this.ratingbar=ratingbar;
            
            
        }

        @Override
        public void onClick(final View view) {
            // The label is set by RatingChangeListener. Ratings above 3 start at submit and go
            // straight to the store, and lower ratings start at feedback. Any other label makes
            // the click do nothing.
            if (this.actionButton.getText().equals(
                    activity.getString(R.string.str_feedback))) {

                feedbackLabel.setVisibility(View.GONE);
                hintLabel.setVisibility(View.GONE);
                emojiImage.setVisibility(View.GONE);
                actionButton.setText(activity
                        .getString(R.string.str_submitsmall));
                feedbackEditText.setVisibility(View.VISIBLE);
                starlabel.setVisibility(View.GONE);
                // Freezing the bar stops the user changing the rating while typing, so the value
                // already stored in AppShareHelper is the one that gets sent.
                ratingbar.setIsIndicator(true);
                ratingbar.setFocusable(false);
            } else if (this.actionButton.getText().equals(
                    activity.getString(R.string.str_submitsmall))) {
                AnalyticsTracker tracker;
                int rating;
                String eventName;

                // A visible text box means a written feedback, otherwise the user is sent to the store
                if (feedbackEditText.getVisibility() == View.VISIBLE) {
                    Context context=activity;
                    // This is the shared value that RatingChangeListener rounds to an int on every
                    // rating change.
                    int feedbackRating = AppShareHelper.rating;
                    String userFeedBack=feedbackEditText.getText().toString();
                    JSONObject registerFeedbackJObject=new JSONObject();;
                    String versionn=null;
                    PackageInfo pInfo=null;
                    Prefs pref=Prefs.getInstance(context);
                    User user=pref.loadUser();
                    // If building the object fails, for example because the package lookup throws
                    // before any key is added, the error is only logged. The object built so far,
                    // possibly empty, is still saved and mailed.
                    try{
                    pInfo=activity.getPackageManager().getPackageInfo(activity.getPackageName(),0);
                    versionn=pInfo.versionName;
                    
                    registerFeedbackJObject.accumulate("device_manufacturer",Build.MANUFACTURER);
                    registerFeedbackJObject.accumulate("device_model",Build.MODEL);
                    registerFeedbackJObject.accumulate("userMailId", pref.getEmailId());

                    registerFeedbackJObject.accumulate("app_name", activity.getResources().getString(R.string.app_name));
                    registerFeedbackJObject.accumulate("app_pkg", activity.getPackageName());
                    registerFeedbackJObject.accumulate("app_version", versionn);
                    registerFeedbackJObject.accumulate("os", "android");
                    registerFeedbackJObject.accumulate("os_version",Build.VERSION.RELEASE);
                    registerFeedbackJObject.accumulate("user_id",Prefs.getInstance(context).getUserId());
                    registerFeedbackJObject.accumulate("rating", feedbackRating);
                    registerFeedbackJObject.accumulate("feedback_text", userFeedBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    
                    // This must match the name FeedbackRegisterCallback rebuilds for type 1, so
                    // the saved copy is deleted once the server confirms it.
                    String fileName=MSConstants.FEEDBACK_FILE_PREFIX+activity.getResources().getString(R.string.app_name).replaceAll("\\s", "")+".json";
                    ResourceUtil.writeExternalFile(registerFeedbackJObject.toString(), "/msdata/", fileName); 
                    
                    // The JSON text is the body. The subject is the app name followed by "
                    // Feedback " and the rounded rating, for example " Feedback 2" for two stars.
                    // The waiting message and type 1 are passed along with it.
                    AppShareHelper.sendMailWithAttachment(activity, "feedback@mail.example", 
                                activity.getResources().getString(R.string.app_name)+
                                        " Feedback "+ AppShareHelper.rating,
                                        registerFeedbackJObject.toString(),
                                        "Please wait while we are registering your feedback",
                                        1,
                                        null);

                    tracker = AnalyticsTracker.getInstanceForActivity(activity);
                    eventName = "Submit FeedBack";
                    rating = AppShareHelper.rating;
                    tracker.trackRateReview(eventName, rating);
                } else {
                    // The market scheme is opened by whatever app resolves it. If none does,
                    // startActivity throws and the error is only logged, but the analytics event
                    // below is still sent.
                    final Uri uri = Uri.parse("market://details?id="
                            + activity.getPackageName());
                    final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW,
                            uri);
                    // These flags open the listing as a separate task that is not kept in history
                    // once the user leaves it.
                    rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        activity.startActivity(rateAppIntent);
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    tracker = AnalyticsTracker.getInstanceForActivity(activity);
                    eventName = "Submit Rate";
                    rating = AppShareHelper.rating;
                    tracker.trackRateReview(eventName, rating);
                }

            }
        }
    }
