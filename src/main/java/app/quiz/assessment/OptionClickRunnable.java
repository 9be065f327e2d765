/*
 * Replays a tap on the option row at index by calling performClick, so that row's click listener
 * runs as if the user had pressed it.
 */
package app.quiz.assessment;

public class OptionClickRunnable implements Runnable {
    public final int index;
    public final QuizOptionsFragment fragment;

    public OptionClickRunnable(QuizOptionsFragment  quizOptionsFragment, int i) {
        fragment = quizOptionsFragment;
        index = i;
    }

    public void run() {
        QuizOptionsFragment.getOptionLayouts(fragment)[index].performClick();
    }
}
