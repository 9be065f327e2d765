/*
 * Click handler that clears the global MSConstants.isPostTestActive flag and then builds a
 * FeedbackDialog for this test, anchored to the vp_fragment view.
 */
package app.listeners;

import android.view.View;

import app.dialogs.FeedbackDialog;

import com.bradenor.dalbetro.activity.AdaptivePostTestActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class PostTestStartListener implements View.OnClickListener {

    public final String testTitle;
    public final AdaptivePostTestActivity activity;

    public PostTestStartListener(AdaptivePostTestActivity activity, String testTitle) {
        this.activity = activity;
        this.testTitle = testTitle;
    }

    @Override
    public void onClick(View v) {
        // The flag is cleared before the dialog is built, so any code that reads it sees the
        // post-test as inactive from this click on.
        MSConstants.isPostTestActive = false;
        new FeedbackDialog(activity, testTitle, 0, 0, 0, activity.findViewById(R.id.vp_fragment), 1, "post-Test", 2, "i");

    }
}
