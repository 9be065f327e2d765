/*
 * When run, hides the owner's next button as INVISIBLE, keeping its space, and shows the previous
 * button.
 */
package app.assessment.quiz;

import android.view.View;

public class SwapViewsRunnable implements Runnable {
	
	public final PreTestFragment.NavigationTask host;

	public SwapViewsRunnable(final PreTestFragment.NavigationTask host) {
		this.host = host;
	}
	
	@Override
    public void run() {
		host.owner.nextButton.setVisibility(View.INVISIBLE);
		host.owner.prevButton.setVisibility(View.VISIBLE);
	}
}
