/*
 * Makes the next button of the dismissing listener's fragment visible; ResultDialogDismissListener
 * runs it on the UI thread.
 */
package app.assessment.quiz;

import android.view.View;

public class ShowButtonRunnable implements Runnable {
	public final ResultDialogDismissListener owner;

	public ShowButtonRunnable(ResultDialogDismissListener resultDialogDismissListener) {
		owner = resultDialogDismissListener;
	}
	
	@Override
	public void run() {
		owner.fragment.nextButton.setVisibility(View.VISIBLE);
	}
}
