/*
 * Runnable that, when run, performs a click on the owner's option view at the given index; the
 * index must fall within that array.
 */
package app.assessment.quiz;

public class DelayedOptionClick implements Runnable {

	public final QuizFragment owner;
	public final int index;

	public DelayedOptionClick(final QuizFragment owner, final int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
    public void run() {
		QuizFragment.getOptionViews(owner)[index].performClick();
	}
}
