/*
 * Handles a tap on an answer box in QuizTextOptionFragment: stores the tapped row's position as
 * the adapter's selectedIndex, then opens the fragment's floating answer list next to that box.
 */
package app.quiz.assessment;

import android.view.View;

public class AnswerItemClickListener implements View.OnClickListener {
	public final QuizTextOptionFragment quizTextOptionFragment;
	public final int position;
	public final View view;
	
	
	public AnswerItemClickListener(
			QuizTextOptionFragment quizTextOptionFragment, int position,
			View view) {
		this.quizTextOptionFragment = quizTextOptionFragment;
		this.position = position;
		this.view = view;
	}


	@Override
	public void onClick(View parentView) {
		quizTextOptionFragment.adapter.selectedIndex=position;
		// positionFloatingPanel only logs the width argument; it places the panel from screen
		// positions.
		quizTextOptionFragment.positionFloatingPanel(view,view.getMeasuredWidth());
		
	}

}
