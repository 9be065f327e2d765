/*
 * Re-selects a saved option by simulating a tap, then records it as the fragment's selected
 * option.
 */
package app.quiz.assessment;

public class PreselectOptionTask implements Runnable {
	public final QuizOptionsFragment2 optionsFragment;
	public final int optionIndex;

	public PreselectOptionTask(
		QuizOptionsFragment2 optionsFragment,
		int optionIndex
	) {
		this.optionsFragment = optionsFragment;
		this.optionIndex = optionIndex;
	}

	@Override
	public void run() {
		optionsFragment.optionViews[optionIndex].performClick();
		// Set after performClick, so the click listener still sees the previous selection.
		optionsFragment.selectedIndex = optionIndex;
		optionsFragment.selectedView = optionsFragment.optionViews[optionIndex];
	}
}
