/*
 * When run, hides the owner's previous button as INVISIBLE, which keeps its layout space, and
 * shows the next button.
 */
package app.assessment.quiz;

import android.view.View;

public class SwapViewsReverseRunnable implements Runnable {
	
	public final PreTestFragment.NavigationTask host;

	public SwapViewsReverseRunnable(final PreTestFragment.NavigationTask host) {
		this.host = host;
	}
	
	@Override
    public void run() {
		host.owner.prevButton.setVisibility(View.INVISIBLE);
		host.owner.nextButton.setVisibility(View.VISIBLE);
	}
}
