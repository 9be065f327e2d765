/*
 * Posted task that hides the previous button, keeping its space with INVISIBLE, and shows the next
 * button.
 */
package app.quiz.assessment;

import android.view.View;

public class ShowPrimaryRunnable implements Runnable {
    public final FormativeTestFragment.NavigationTask pagerHandle;

    public ShowPrimaryRunnable(FormativeTestFragment.NavigationTask navigationTask) {
        this.pagerHandle = navigationTask;
    }

    @Override
    public void run() {
        this.pagerHandle.fragment.prevButton.setVisibility(View.INVISIBLE);
        this.pagerHandle.fragment.nextButton.setVisibility(View.VISIBLE);
    }
}
