/*
 * Clears the pending-feedback flag and opens the feedback dialog for the lesson chosen on the
 * solved-questions screen.
 */
package app.listeners;

import android.view.View;

import app.dialogs.FeedbackDialog;

import com.bradenor.dalbetro.activity.SolvedQuestionActivityScience;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class SolvedRetryClickListener implements View.OnClickListener {
	public final SolvedQuestionActivityScience science;

	public SolvedRetryClickListener(SolvedQuestionActivityScience science) {
		this.science = science;
	}

	@Override
	public void onClick(View v) {
		MSConstants.feedbackPending = false;
		// pageCount holds the spinner's zero-based selection, so adding 1 gives a one-based
		// number; selection 0 passes 1.
		new FeedbackDialog(science, science.lessonIds, SolvedQuestionActivityScience.pageCount + 1, 0, 0,
				science.findViewById(R.id.cordinator_layout), science.subjectId, "solvedQuestion", 2,
				"i");
	}
}
