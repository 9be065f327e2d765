package app.assessment.quiz;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.gdx.helpers.ViewHelper;

/**
 * Records the test as not attempted, tagged "posttest" with flag "1", then finishes the activity
 * and closes the dialog.
 */
public class ShareClickListener implements View.OnClickListener {

    public final PreTestFragment owner;

    public ShareClickListener(PreTestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.getInstanceForActivity(owner.getActivity())
                .trackTestNotAttempted(
                        owner.subjectId,
                        ViewHelper.appendTwoStrings(new StringBuilder(),
                                owner.lessonNum, ""),
                        ViewHelper.appendTwoStrings(new StringBuilder(),
                                owner.lessonId, ""), "posttest",
                        PreTestFragment.getStartTime(owner), "1", owner.lessonName);
        owner.getActivity().finish();
        owner.dialog.dismiss();
    }
}
