package app.quiz.assessment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DndFloatingItemClickListener implements AdapterView.OnItemClickListener {

	public final QuizImageOptionFragment fragment;

	public DndFloatingItemClickListener(
			QuizImageOptionFragment quizImageOptionFragment) {
		fragment = quizImageOptionFragment;
	}

	/**
	 * Called when the user selects an item from the floating option list.
	 * Records the answer for the selected slot, updates its score and text,
	 * and hides the floating list.
	 * @param view - the view representing the selected option.
	 * @param position - the index of the selected item in the floating list.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		view.setSelected(true);
		HtmlOptionAdapter adapter = fragment.adapter;

		final RelativeLayout optionContainer = (RelativeLayout) view;
		final TextView option = (TextView) optionContainer.getChildAt(0);
		// The TextView's tag must hold the option's HTML as a String; it becomes the slot's text.
		final String htmlText = (String) option.getTag();

		// The answer is recorded before scoring. computeScore receives the slot's old score, and
		// the change it returns replaces that entry.
		adapter.renderer.recordAnswer(adapter.selectedIndex, position);
		adapter.scores.set(adapter.selectedIndex, adapter.renderer.
				computeScore(adapter.selectedIndex, position, adapter.scores.get(adapter.selectedIndex)));
		adapter.texts.set(adapter.selectedIndex, htmlText);
		adapter.counters.set(adapter.selectedIndex, 1);
		adapter.notifyDataSetChanged();

		// Both views end INVISIBLE and keep their space in the layout.
		fragment.floatingList.setVisibility(View.GONE);
		fragment.floatingList.setVisibility(View.INVISIBLE);
		fragment.floatingContainer.setVisibility(View.INVISIBLE);
	}
}
