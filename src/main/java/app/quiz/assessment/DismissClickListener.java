package app.quiz.assessment;

import android.view.View;

/**
 * Closes the result dialog of the given QuizResultFragment; nothing else changes.
 */
public class DismissClickListener implements View.OnClickListener {
	public final QuizResultFragment quizResultFragment;
	
	
	
	public DismissClickListener(QuizResultFragment quizResultFragment) {
		
		this.quizResultFragment = quizResultFragment;
	}



	@Override
	public void onClick(View v) {
		quizResultFragment.dialog.dismiss();
	}

	

}
