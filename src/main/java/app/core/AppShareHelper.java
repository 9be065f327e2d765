package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.callbacks.CancelCallback;
import app.dialogs.ProgressDialog2;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rating the app, the rating dialog and the mails the app sends (feedback, call-back requests,
 * plain messages).
 */
public class AppShareHelper {
    /** The rating chosen in the open rating dialog, rounded (RatingChangeListener sets it). */
    public static int rating;
    /** The rating dialog while it is shown. */
    public static Dialog ratingDialog;

    /** Opens this app's page in the store app, or in the browser when there is no store app. */
    public static void rateApp(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** The rating dialog: stars and emoji, then written feedback or the store page. */
    public static void showRatingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating);
        RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.rating_bar);
        ImageView emoji = (ImageView) dialog.findViewById(R.id.rating_emoji);
        LinearLayout hideEmoji = (LinearLayout) dialog.findViewById(R.id.ll_rating_1);
        LinearLayout showEmoji = (LinearLayout) dialog.findViewById(R.id.ll_rating_2);
        TextView actionButton = (TextView) dialog.findViewById(R.id.rating_action);
        TextView feedbackLabel = (TextView) dialog.findViewById(R.id.rating_feedback_label);
        TextView hintLabel = (TextView) dialog.findViewById(R.id.rating_hint);
        TextView starLabel = (TextView) dialog.findViewById(R.id.rating_star_label);
        EditText feedbackText = (EditText) dialog.findViewById(R.id.rating_feedback_text);
        rating = 0;
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(emoji, hideEmoji, showEmoji, actionButton, activity));
        actionButton.setOnClickListener(new FeedbackSubmitClickListener(actionButton, activity, feedbackLabel,
                hintLabel, emoji, feedbackText, starLabel, ratingBar));
        dialog.findViewById(R.id.rating_close).setOnClickListener(new DismissClickListener());
        ratingDialog = dialog;
        dialog.show();
    }

    /** As showRatingDialog, unless the activity is already finishing. */
    public static void showRatingDialogSafely(Activity activity) {
        if (!activity.isFinishing()) {
            showRatingDialog(activity);
        }
    }

    /** Opens the mail app with a message to address; requestCode comes back to the activity. */
    public static void sendEmail(Context context, String address, String subject, int requestCode, View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (ActivityNotFoundException e) {
            DialogUtils.showSnackbar("No mail app found", view, context);
        }
    }

    /**
     * Mails body as a JSON attachment to address: type 1 is feedback (ratings.json), type 2 a
     * call-back request (homedemo_callback.json). A progress dialog shows progressMessage until
     * FeedbackRegisterCallback gets the reply.
     */
    public static void sendMailWithAttachment(Context context, String address, String subject, String body,
                                              String progressMessage, int type, CancelCallback callback) {
        ProgressDialog2 dialog = new ProgressDialog2(context, progressMessage);
        dialog.show();
        Map<String, RequestBody> parts = new HashMap<String, RequestBody>();
        parts.put("to", RequestBody.create(address, MediaType.parse("text/plain")));
        parts.put("subject", RequestBody.create(subject, MediaType.parse("text/plain")));
        parts.put("text", RequestBody.create(subject, MediaType.parse("text/plain")));
        RequestBody attachment = RequestBody.create(body, MediaType.parse("application/json"));
        HTTPRequestCommunicator service = HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class);
        Call<ResponseBody> call = type == 2
                ? service.sendHomeDemoCallbackMail(MSConstants.basicAuth, parts, attachment)
                : service.sendRatingMail(MSConstants.basicAuth, parts, attachment);
        call.enqueue(new FeedbackRegisterCallback(dialog, type, context, callback));
    }

    /** Mails message to address; the outcome shows in a snackbar on view. */
    public static void sendPlainMail(final Context context, String address, String subject, final View view,
                                     String message, String progressMessage) {
        DialogUtils.showSnackbar(progressMessage, view, context);
        HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class)
                .sendMail(address, subject, message)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        DialogUtils.showSnackbar(response.isSuccessful() ? "Mail sent" : "Mail could not be sent",
                                view, context);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        DialogUtils.showSnackbar("Mail could not be sent", view, context);
                    }
                });
    }
}
