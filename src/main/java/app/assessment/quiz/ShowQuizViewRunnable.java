package app.assessment.quiz;

import android.view.View;

/**
 * Swaps the next button for the result button; next stays INVISIBLE so it keeps its space.
 */
public class ShowQuizViewRunnable implements Runnable {

    public final PrePostTestFragment.NavigationTask holder;

    public ShowQuizViewRunnable(PrePostTestFragment.NavigationTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.fragment.nextButton.setVisibility(View.INVISIBLE);
        holder.fragment.submitButton.setVisibility(View.VISIBLE);
    }
}
