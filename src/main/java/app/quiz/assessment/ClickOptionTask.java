/*
 * Simulates a tap on one OptionsFragment option row when run, running that row's click listener;
 * the index must be valid.
 */
package app.quiz.assessment;

public class ClickOptionTask implements Runnable {
	public final OptionsFragment optionsController;
	public final int optionIndex;

	public ClickOptionTask(OptionsFragment optionsController, int atpOptionIndex) {
		this.optionsController = optionsController;
		this.optionIndex = atpOptionIndex;
	}

	@Override
	public void run() {
		optionsController.optionViews[optionIndex].performClick();
	}
}
