/*
 * Replays a tap on the option layout at index by running its click listener; the index has to lie
 * inside the option array.
 */
package app.assessment.quiz;

public class ReclickOptionRunnable implements Runnable {

    public final QuizOptionFragment adapter;
    public final int index;

    public ReclickOptionRunnable(QuizOptionFragment adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void run() {
        QuizOptionFragment.getOptionLayouts(adapter)[index].performClick();
    }
}
