/*
 * Marks one option as a correct answer in review mode 2: it turns the option's text white and
 * simulates a tap so the row's click listener runs for it.
 */
package app.quiz.assessment;

import android.graphics.Color;
import android.widget.TextView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ShowAnswerOptionTask implements Runnable {
	public final QuizOptionsFragment2 optionsFragment;
	public final int optionIndex;

	public ShowAnswerOptionTask(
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
