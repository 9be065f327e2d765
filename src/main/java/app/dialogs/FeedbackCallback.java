/*
 * Handles the result of a feedback upload in one of two modes chosen by
 * FeedbackDialog.hasExtraData. With 0 the user sees a toast for success or failure and the
 * progress dialog is closed. With 1 nothing is shown and the result only sets
 * FeedbackDialog.isFeedbackEnabled. Any other value makes both callbacks do nothing.
 */
package app.dialogs;

import android.content.Context;
import android.widget.Toast;

import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeedbackCallback implements Callback<ResponseBody> {
	public final Context context;
	public final ProgressDialog2 dialog;

	public FeedbackCallback(Context context, ProgressDialog2 dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(Call<ResponseBody> call, Throwable t) {
		// A network failure in user-visible mode always shows the check-connection message.
		if (FeedbackDialog.hasExtraData == 0) {
			AppUtils.showToast(context, context.getString(R.string.checkConnection), Toast.LENGTH_LONG, true);
			if (dialog != null)
				dialog.dismiss();
		} else if (FeedbackDialog.hasExtraData == 1) {
			// Stays false until a later successful response sets it back to true.
			FeedbackDialog.isFeedbackEnabled = false;
		}
	}

	@Override
	public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
		if (FeedbackDialog.hasExtraData == 0) {
			// A non-2xx reply is reported like a lost connection, since the server was reached but
			// did not accept the feedback.
			if (response.isSuccessful())
				AppUtils.showToast(context, "Feedback sent", Toast.LENGTH_LONG, true);
			else
				AppUtils.showToast(context, context.getString(R.string.checkConnection), Toast.LENGTH_LONG, true);
			if (dialog != null)
				dialog.dismiss();
		} else if (FeedbackDialog.hasExtraData == 1) {
			// In silent mode a 2xx reply turns feedback on and any other reply turns it off.
			FeedbackDialog.isFeedbackEnabled = response.isSuccessful();
		}
	}
}
