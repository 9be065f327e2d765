/*
 * When run, calls performClick on the fragment's option layout at index, which fires its click
 * listener as a tap would. index must be inside the array.
 */
package app.quiz.assessment;

public class PerformClickRunnable implements Runnable {
    public final FormativeFragment fragment;
    public final int index;

    public PerformClickRunnable(FormativeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        FormativeFragment.getOptionLayouts(fragment)[index].performClick();
    }
}
