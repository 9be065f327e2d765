/*
 * Whitens the text of one OptionsFragment option and then simulates a tap on that row, which runs
 * its click listener; the option index must be within optionViews or the run throws.
 */
package app.quiz.assessment;

import android.graphics.Color;
import android.widget.TextView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class HighlightOptionController implements Runnable {
	public final OptionsFragment optionsController;
	public final int optionIndex;

	public HighlightOptionController(
		OptionsFragment optionsController,
		int optionIndex
	) {
		this.optionsController = optionsController;
		this.optionIndex = optionIndex;
	}

	@Override
	public void run() {
		((TextView) optionsController.optionViews[optionIndex]
			.findViewById(R.id.quizAnwerStr))
			.setTextColor(Color.WHITE);
		optionsController.optionViews[optionIndex].performClick();
	}
}
