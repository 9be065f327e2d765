/*
 * Opens the feedback dialog for a pre-test with values taken from the assessment activity and the
 * pending count from ResourceUtil.
 */
package app.listeners;

import android.view.View;

import com.common.text.helpers.StringBuilderHelper;
import app.core.ResourceUtil;
import app.dialogs.FeedbackDialog;

import com.bradenor.dalbetro.activity.AssessmentActivity;
import com.bradenor.dalbetro.util.MSConstants;

public class PreTestClickListener implements View.OnClickListener {
    public final AssessmentActivity activity;

    public PreTestClickListener(AssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StringBuilderHelper.newBuilder("onclick ").append(activity.assessmentType).append(" view onCreateOptionsMenu").append(activity.contentView).toString();
        // The shared feedback flag is cleared before the dialog is constructed.
        MSConstants.feedbackFlag = false;
        // The dialog instance is not kept; constructing it is the whole action, with the
        // activity's content view passed as the anchor view.
        new FeedbackDialog(activity, activity.title, activity.lessonNum, 0, ResourceUtil.pendingCount, activity.contentView, 1, "pre-Test", 2, "i");
    }
}
