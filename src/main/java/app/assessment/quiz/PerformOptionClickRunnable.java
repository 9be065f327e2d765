/*
 * Simulates a tap on the option at index, then writes that option into the fragment's selected
 * index and selected view.
 */
package app.assessment.quiz;

public class PerformOptionClickRunnable implements Runnable {

    public final QuizOptionFragment adapter;
    public final int index;

    public PerformOptionClickRunnable(QuizOptionFragment adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void run() {
        // performClick runs the option's click listener at once, so the two setters below replace
        // whatever that listener stored.
        QuizOptionFragment.getOptionLayouts(adapter)[index].performClick();
        QuizOptionFragment.setSelectedIndex(adapter, index);
        QuizOptionFragment.setSelectedView(adapter, QuizOptionFragment.getOptionLayouts(adapter)[index]);
    }
}
