package app.assessment.quiz;

import android.view.View;

/**
 * Makes the fragment's result button visible when run.
 */
public class ShowProgressRunnable implements Runnable {

    public final PrePostTestFragment fragment;

    public ShowProgressRunnable(PrePostTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.submitButton.setVisibility(View.VISIBLE);
    }
}
