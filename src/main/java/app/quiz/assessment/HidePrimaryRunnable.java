/*
 * Runs as a posted task that hides the fragment's next button and shows its previous button.
 * INVISIBLE keeps the next button's space, so the row does not shift.
 */
package app.quiz.assessment;

import android.view.View;

public class HidePrimaryRunnable implements Runnable {
    public final FormativeTestFragment.NavigationTask pagerHandle;

    public HidePrimaryRunnable(FormativeTestFragment.NavigationTask navigationTask) {
        this.pagerHandle = navigationTask;
    }

    @Override
    public void run() {
        this.pagerHandle.fragment.nextButton.setVisibility(View.INVISIBLE);
        this.pagerHandle.fragment.prevButton.setVisibility(View.VISIBLE);
    }
}
