package app.quiz.assessment;

import android.view.View;

/**
 * Closes the result dialog of the given PostTestFragment; nothing else changes.
 */
public class DismissClickListener implements View.OnClickListener {
	public final PostTestFragment quizResultFragment;
	
	
	
	public DismissClickListener(PostTestFragment quizResultFragment) {
		
		this.quizResultFragment = quizResultFragment;
	}



	@Override
	public void onClick(View v) {
		quizResultFragment.dialog.dismiss();
	}

	

}
