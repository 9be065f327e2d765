/*
 * Runnable that, when run, makes the host PrePostTestFragment's next button visible and changes
 * nothing else.
 */
package app.assessment.quiz;

import android.view.View;

public class ShowQuestionPanelRunnable implements Runnable {
	
	public final PrePostTestFragment host;

	public ShowQuestionPanelRunnable(final PrePostTestFragment host) {
		this.host = host;
	}
	
	@Override
    public void run() {
		host.nextButton.setVisibility(View.VISIBLE);
	}
}
