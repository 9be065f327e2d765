/*
 * Opens the feedback dialog for solved questions, using the activity's lesson id string, subject
 * and main layout.
 */
package app.listeners;

import android.view.View;

import app.dialogs.FeedbackDialog;

import com.bradenor.dalbetro.activity.SolvedQuestionActivityMaths;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class SolvedQuestionClickListener implements View.OnClickListener {
    public final SolvedQuestionActivityMaths activity;

    public SolvedQuestionClickListener(SolvedQuestionActivityMaths activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The shared feedback flag is cleared before the dialog is constructed.
        MSConstants.feedbackFlag = false;
        // The lesson number is the static tab index plus one, as set by QuestionSpinnerListener.
        new FeedbackDialog(activity, activity.lessonIdList, SolvedQuestionActivityMaths.tabIndex + 1, 0, 0, activity.findViewById(R.id.main_layout), activity.subjectId, "solvedQuestion", 2, "i");
    }
}
