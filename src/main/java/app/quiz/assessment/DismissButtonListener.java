/*
 * Dismisses the dialog held by the given PostTestFragment on click; that dialog must be set before
 * any click arrives.
 */
package app.quiz.assessment;

import android.view.View;

public class DismissButtonListener implements View.OnClickListener{
	public final PostTestFragment quizResultFragment;
	
	
	
	public DismissButtonListener(PostTestFragment quizResultFragment) {
		
		this.quizResultFragment = quizResultFragment;
	}



	@Override
	public void onClick(View v) {
		quizResultFragment.dialog.dismiss();
	}

}
