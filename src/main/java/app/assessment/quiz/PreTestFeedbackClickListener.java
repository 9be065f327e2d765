/*
 * On click, opens a FeedbackDialog for the pre-test. It passes the activity's breadcrumb and
 * lesson number, the pending count from ResourceUtil and the activity's feedback view, and keeps
 * no reference to the dialog.
 */
package app.assessment.quiz;

import android.view.View;

import com.bradenor.dalbetro.assessment.maths.AssessmentActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import app.core.ResourceUtil;
import app.dialogs.FeedbackDialog;

public class PreTestFeedbackClickListener implements View.OnClickListener {
	public final AssessmentActivity activity;

	public PreTestFeedbackClickListener(AssessmentActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		new FeedbackDialog(activity, activity.breadcrumb, activity.lessonNum, 0, ResourceUtil.pendingCount, 
				activity.findViewById(R.id.prepostTestFeedback), 
				1, 
				"pre-Test", 
				2, 
				"i");
		
	}

}
