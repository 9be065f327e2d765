/*
 * On click, logs a not-attempted post-test through AnalyticsTracker with the fragment's subject,
 * lesson and start-time details, then finishes the host activity and dismisses the fragment's
 * dialog.
 */
package app.quiz.assessment;

import android.view.View;

import app.analytics.AnalyticsTracker;

public class SubmitResultClickListener implements View.OnClickListener {
	public final PostTestFragment quizResultFragment;
	
	public SubmitResultClickListener(PostTestFragment quizResultFragment) {
		
		this.quizResultFragment = quizResultFragment;
	}

	@Override
	public void onClick(View view) {
		AnalyticsTracker.getInstanceForActivity(quizResultFragment.getActivity())
		.trackTestNotAttempted(quizResultFragment.subjectId, quizResultFragment.lessonNum+"", quizResultFragment.lessonId+"", 
				"posttest", quizResultFragment.getStartTime(), "1", quizResultFragment.lessonName);
		// Both getActivity() calls need the fragment still attached to its activity.
		quizResultFragment.getActivity().finish();
		quizResultFragment.dialog.dismiss();
	}

}
