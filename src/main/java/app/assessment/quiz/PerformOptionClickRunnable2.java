/*
 * Simulates a tap on the option layout at index; unlike PerformOptionClickRunnable, it leaves the
 * selection fields to the click handler.
 */
package app.assessment.quiz;

public class PerformOptionClickRunnable2 implements Runnable {

    public final QuizOptionFragment adapter;
    public final int index;

    public PerformOptionClickRunnable2(QuizOptionFragment adapter, int index) {
      this.adapter = adapter;
      this.index = index;
    }

    @Override
    public void run() {
      QuizOptionFragment.getOptionLayouts(adapter)[index].performClick();
    }
}
