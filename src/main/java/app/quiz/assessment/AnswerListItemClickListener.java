/*
 * Handles a pick from QuizTextOptionFragment's floating answer list: the picked row's tag goes to
 * the option adapter with its position, the rows are redrawn and the floating panel is hidden.
 */
package app.quiz.assessment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AnswerListItemClickListener implements AdapterView.OnItemClickListener {
	public final QuizTextOptionFragment quizTextOptionFragment;
	
	
	
	public AnswerListItemClickListener(
			QuizTextOptionFragment quizTextOptionFragment) {
		
		this.quizTextOptionFragment = quizTextOptionFragment;
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		view.setSelected(true);
		// The clicked row must be a RelativeLayout whose first child is a TextView tagged with a
		// String; any other row layout throws ClassCastException.
		quizTextOptionFragment.adapter.updateOption(pos, (String)((TextView)((RelativeLayout)view)
				.getChildAt(0)).getTag());
		quizTextOptionFragment.adapter.notifyDataSetChanged();
		quizTextOptionFragment.floatingList.setVisibility(View.GONE);
		quizTextOptionFragment.floatingList.setVisibility(View.INVISIBLE);
		quizTextOptionFragment.floatingContainer.setVisibility(View.INVISIBLE);
	}

}
