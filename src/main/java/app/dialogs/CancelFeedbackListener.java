/*
 * Closes the feedback dialog and hides its screenshot preview when the cancel control is tapped.
 */
package app.dialogs;

import android.view.View;

public class CancelFeedbackListener implements android.view.View.OnClickListener{
	public final FeedbackDialog feedbackScreen;

	public CancelFeedbackListener(FeedbackDialog feedbackScreen) {
		this.feedbackScreen = feedbackScreen;
	}

	@Override
	public void onClick(View arg0) {
		FeedbackDialog.getDialog(feedbackScreen).dismiss();
		// INVISIBLE hides the preview but keeps its space in the layout.
		FeedbackDialog.getScreenshotView(feedbackScreen).setVisibility(View.INVISIBLE);
	}
}
