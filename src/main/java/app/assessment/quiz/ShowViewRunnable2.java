/*
 * Runnable that shows the PreTestFragment's next button when run; no other view is touched.
 */
package app.assessment.quiz;

import android.view.View;

public class ShowViewRunnable2 implements Runnable {
	
	public final PreTestFragment host;

	public ShowViewRunnable2(final PreTestFragment host) {
		this.host = host;
	}
	
	@Override
    public void run() {
		host.nextButton.setVisibility(View.VISIBLE);
	}
}
