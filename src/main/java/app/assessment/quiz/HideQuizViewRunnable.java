/*
 * Swaps the PrePostTestFragment's action buttons for a navigation task, hiding submit and showing
 * next, the reverse of ShowQuizViewRunnable.
 */
package app.assessment.quiz;

import android.view.View;

public class HideQuizViewRunnable implements Runnable {

    public final PrePostTestFragment.NavigationTask holder;

    public HideQuizViewRunnable(PrePostTestFragment.NavigationTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // INVISIBLE rather than GONE keeps the submit button's space in the layout.
        holder.fragment.submitButton.setVisibility(View.INVISIBLE);
        holder.fragment.nextButton.setVisibility(View.VISIBLE);
    }
}
