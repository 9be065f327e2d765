/*
 * Replays a chosen option for QuizOptionsFragment2 in mode 1: it whitens the option's text and
 * simulates a tap on the row, which runs its click listener even though the row was made
 * unclickable.
 */
package app.quiz.assessment;

import android.graphics.Color;
import android.widget.TextView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class HighlightOptionTask implements Runnable {
	public final QuizOptionsFragment2 optionsFragment;
	public final int optionIndex;

	public HighlightOptionTask(
		QuizOptionsFragment2 optionsFragment,
		int optionIndex
	) {
		this.optionsFragment = optionsFragment;
		this.optionIndex = optionIndex;
	}

	@Override
	public void run() {
		((TextView) optionsFragment.optionViews[optionIndex]
			.findViewById(R.id.quizAnwerStr))
			.setTextColor(Color.WHITE);

		optionsFragment.optionViews[optionIndex].performClick();
	}
}
